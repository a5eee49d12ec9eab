/*
 * Stand-in for androidx.camera.core.CameraControl (androidx.camera:camera-core), see UseCase for why.
 */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /** Turns the flash light on or off; the future completes once done. */
    ListenableFuture<Void> enableTorch(boolean torch);
}
