package image.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.vvVvVVVvV_2;

import java.security.MessageDigest;

import imaging.ResourceTransform;
import resource.CachedResource;

// Returns the resource unchanged and adds nothing to the cache key.
public final class IdentityTransformation<T> implements ResourceTransform<T> {
    public static final IdentityTransformation instance;

    static {
        IdentityTransformation transformation = new IdentityTransformation<>();
        instance = transformation;
    }

    /**
     * Writes nothing, so this transformation leaves the disk cache key unchanged.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    @NonNull
    public final CachedResource transform(@NonNull vvVvVVVvV_2 helper, @NonNull CachedResource resource, int outWidth, int outHeight) {
        // Returns the same object; outWidth and outHeight are ignored.
        return resource;
    }
}
