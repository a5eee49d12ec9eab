/*
 * Stand-in for androidx.camera.core.ImageProxy (androidx.camera:camera-core), see UseCase for why. One camera frame.
 */
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getWidth();

    int getHeight();

    /** The frame as an Android image: for YUV_420_888 three planes, Y, U and V. */
    Image getImage();

    /** Gives the frame back; every frame handed to an analyzer must be closed. */
    @Override
    void close();
}
