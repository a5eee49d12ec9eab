/*
 * Stand-in for androidx.camera.core.UseCase (androidx.camera:camera-core). The CameraX versions Maven Central serves
 * need an androidx.core newer than aapt 1 can compile, and a camera is a device that does not exist here.
 */
package androidx.camera.core;

/** A job bound to the camera: Preview or ImageAnalysis. */
public abstract class UseCase {
}
