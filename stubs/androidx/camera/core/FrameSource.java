/*
 * Part of the CameraX stand-in (androidx.camera:camera-core, see UseCase for why), with no counterpart in the real
 * library: the camera device. A run or a test feeds frames here, made with yuv420 from Y, U and V planes; each goes
 * to every ImageAnalysis that ProcessCameraProvider has bound to a lifecycle that is at least started and that has an
 * analyzer. A frame nobody takes is closed at once.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FrameSource {
    private static final Map<ImageAnalysis, LifecycleOwner> BOUND = new LinkedHashMap<>();

    private FrameSource() {
    }

    public static synchronized void bind(ImageAnalysis analysis, LifecycleOwner owner) {
        BOUND.put(analysis, owner);
    }

    public static synchronized void unbind(ImageAnalysis analysis) {
        BOUND.remove(analysis);
    }

    /** Hands frame to the bound analyzers; false (and the frame closed) when none is there to take it. */
    public static boolean deliver(ImageProxy frame) {
        List<Map.Entry<ImageAnalysis, LifecycleOwner>> bound;
        synchronized (FrameSource.class) {
            bound = new ArrayList<>(BOUND.entrySet());
        }
        boolean taken = false;
        for (Map.Entry<ImageAnalysis, LifecycleOwner> entry : bound) {
            if (entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                taken |= entry.getKey().deliver(frame);
            }
        }
        if (!taken) frame.close();
        return taken;
    }

    /**
     * A YUV_420_888 frame of width x height: the Y plane with pixel stride 1, and the U and V planes, each of
     * (width / 2) x (height / 2) samples, with the row and pixel strides given (pixel stride 2 where U and V
     * interleave in one buffer, as most cameras deliver them).
     */
    public static ImageProxy yuv420(int width, int height, ByteBuffer y, int yRowStride,
                                    ByteBuffer u, ByteBuffer v, int uvRowStride, int uvPixelStride) {
        Image.Plane[] planes = {plane(y, yRowStride, 1), plane(u, uvRowStride, uvPixelStride),
                plane(v, uvRowStride, uvPixelStride)};
        return new Frame(new YuvImage(width, height, planes));
    }

    private static Image.Plane plane(ByteBuffer buffer, int rowStride, int pixelStride) {
        return new Image.Plane() {
            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return pixelStride;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        };
    }

    private static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;
        private final long timestamp = System.nanoTime();

        YuvImage(int width, int height, Plane[] planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    private static final class Frame implements ImageProxy {
        private final Image image;

        Frame(Image image) {
            this.image = image;
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public void close() {
            image.close();
        }
    }
}
