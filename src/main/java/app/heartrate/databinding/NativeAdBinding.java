/*
 * Inflates the native ad layout and binds its child views, failing fast when a required one is
 * absent. inflate looks up each child in turn, nesting the checks so that the first missing view
 * ends the chain, and records the ID being sought in index so the error names that view. The
 * layout root is cast to the ad view type and stored twice, as rootView and as adView.
 */
package app.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.heart.rat.detection.record.R;

import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding {
    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView rootView;

    @NonNull
    public final AppCompatTextView callToAction;

    @NonNull
    public final AppCompatTextView body;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MediaView media;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final AppCompatTextView headline;

    public NativeAdBinding(
            @NonNull com.google.android.gms.ads.nativead.NativeAdView rootView,
            @NonNull AppCompatTextView callToAction,
            @NonNull AppCompatTextView body,
            @NonNull AppCompatImageView icon,
            @NonNull MediaView media,
            @NonNull NativeAdView adView,
            @NonNull AppCompatTextView headline
    ) {
        this.rootView = rootView;
        this.callToAction = callToAction;
        this.body = body;
        this.icon = icon;
        this.media = media;
        this.adView = adView;
        this.headline = headline;
    }

    @NonNull
    public com.google.android.gms.ads.nativead.NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        View root = inflater.inflate(R.layout.nat_ad, null, false);
        // index holds the ID of the view being checked and is updated before each lookup, so the
        // exception at the end reports the first lookup that returned null.
        int index = R.id.btn;
        AppCompatTextView btn = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.btn);
        if (btn != null) {
            index = R.id.content;
            AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.content);
            if (content != null) {
                index = androidx.recyclerview.R.id.icon;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, androidx.recyclerview.R.id.icon);
                if (icon != null) {
                    index = R.id.media;
                    MediaView media = (MediaView) ViewBindings.findChildViewById(root, R.id.media);
                    if (media != null) {
                        // The cast happens only after the four children are found; if the layout
                        // root is not that ad view type, a ClassCastException escapes instead of
                        // the missing-view error.
                        com.google.android.gms.ads.nativead.NativeAdView rootView = (com.google.android.gms.ads.nativead.NativeAdView) root;
                        index = androidx.recyclerview.R.id.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, androidx.recyclerview.R.id.title);
                        if (title != null) {
                            // The ad view root fills both the rootView and adView parameters, and
                            // the btn and content text views become callToAction and body.
                            return new NativeAdBinding(rootView, btn, content, icon, media, rootView, title);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if btn exists but content does
        // not, index is R.id.content and its resource name appears in the message.
        String missingId = root.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
