package app.webview.compat;

import java.util.HashSet;

/**
 * Base class whose constructor adds every new instance to the shared instances set. Subclasses get
 * this through their implicit super call.
 */
public abstract class TrackedObject {

    // Every instance registers itself here when it is created.
    public static final HashSet instances;

    static {
        instances = new HashSet();
    }

    public TrackedObject() {
        super();
        // Adds the object before any subclass constructor body runs, so the set can hold partly
        // built objects.
        instances.add(this);
    }

    public static final class TrackedLeaf extends TrackedObject {
    }

    public static final class TrackedLeafAlt extends TrackedObject {
    }
}
