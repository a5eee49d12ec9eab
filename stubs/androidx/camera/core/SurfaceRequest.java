/*
 * Stand-in for androidx.camera.core.SurfaceRequest (androidx.camera:camera-core), see UseCase for why. There is no
 * camera stream here, so no surface is ever requested: the type exists for Preview.SurfaceProvider alone.
 */
package androidx.camera.core;

public final class SurfaceRequest {
    private SurfaceRequest() {
    }
}
