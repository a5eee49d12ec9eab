package torvarix;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds the View weakly so it can be garbage-collected. Callers must handle get() returning null.
 */
public final class ViewRef extends WeakReference<View> {

    /**
     * Creates a new weak reference that refers to the given object.  The new
     * reference is not registered with any queue.
     *
     * @param referent object the new weak reference will refer to
     */
    public ViewRef(View referent) {
        super(referent);
    }
}
