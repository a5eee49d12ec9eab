/*
 * Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (androidx.camera:camera-lifecycle). The CameraX
 * versions Maven Central serves need an androidx.core newer than aapt 1 can compile, and a camera is a device that
 * does not exist here. This one keeps which use cases are bound to which lifecycle, unbinds them when that lifecycle
 * is destroyed, and lets a bound ImageAnalysis receive the frames fed to androidx.camera.core.FrameSource.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FrameSource;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();
    private final Set<LifecycleOwner> observed = new HashSet<>();

    private ProcessCameraProvider() {
    }

    /** The one provider of the process, ready at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** Binds the use cases to lifecycleOwner; they stay bound until unbound or until it is destroyed. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.put(useCase, lifecycleOwner);
            if (useCase instanceof ImageAnalysis) FrameSource.bind((ImageAnalysis) useCase, lifecycleOwner);
        }
        if (observed.add(lifecycleOwner)) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event != Lifecycle.Event.ON_DESTROY) return;
                    source.getLifecycle().removeObserver(this);
                    observed.remove(source);
                    List<UseCase> owned = new ArrayList<>();
                    for (Map.Entry<UseCase, LifecycleOwner> entry : bound.entrySet()) {
                        if (entry.getValue() == source) owned.add(entry.getKey());
                    }
                    unbind(owned.toArray(new UseCase[0]));
                }
            });
        }
        return new TorchCamera();
    }

    public boolean isBound(UseCase useCase) {
        return bound.containsKey(useCase);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : Arrays.asList(useCases)) {
            bound.remove(useCase);
            if (useCase instanceof ImageAnalysis) FrameSource.unbind((ImageAnalysis) useCase);
        }
    }

    public void unbindAll() {
        unbind(bound.keySet().toArray(new UseCase[0]));
    }

    /** A camera whose only control is the torch; with no device, turning it on or off is done at once. */
    private static final class TorchCamera implements Camera, androidx.camera.core.CameraControl {
        @Override
        public androidx.camera.core.CameraControl getCameraControl() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            ResolvableFuture<Void> future = ResolvableFuture.create();
            future.set(null);
            return future;
        }
    }
}
