/*
 * Stand-in for androidx.camera.core.Camera (androidx.camera:camera-core), see UseCase for why. What bindToLifecycle
 * returns.
 */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
