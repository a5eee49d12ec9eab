/*
 * Stand-in for androidx.camera.view.PreviewView (androidx.camera:camera-view). The CameraX versions Maven Central
 * serves need an androidx.core newer than aapt 1 can compile, and there is no camera stream here: the view stays
 * empty, and its surface provider is never asked for a surface.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = request -> { };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
