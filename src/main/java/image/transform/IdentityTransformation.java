/*
 * Glide Transformation that leaves each resource as it is, offered through one shared static
 * instance.
 */
package image.transform;

import androidx.annotation.NonNull;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

// Returns the resource unchanged and adds nothing to the cache key.
public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation instance;

    static {
        IdentityTransformation transformation = new IdentityTransformation<>();
        instance = transformation;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    @NonNull
    public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        // The same Resource object comes back, whatever outWidth and outHeight say.
        return resource;
    }
}
