/*
 * Binds the views of the nat_ad_big layout. inflate builds that layout, looks up each required
 * child by id and stops at the first one it cannot find. The layout's root must be a NativeAdView,
 * and the same object fills both rootView and adView. The text, icon and media children are
 * exposed as final fields.
 */
package app.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.heart.rat.detection.record.R;

import androidx.viewbinding.ViewBindings;

/** A collection of views in the native ad big layout. */
public final class NativeAdBigBinding {
  @NonNull public final NativeAdView rootView;

  @NonNull public final AppCompatTextView btn;

  @NonNull public final AppCompatTextView content;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final MediaView media;

  /**
   * Always the same object as rootView when the binding comes from inflate.
   */
  @NonNull public final NativeAdView adView;

  @NonNull public final AppCompatTextView title;

  public NativeAdBigBinding(
      @NonNull NativeAdView rootView,
      @NonNull AppCompatTextView btn,
      @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView icon,
      @NonNull MediaView media,
      @NonNull NativeAdView adView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
    this.icon = icon;
    this.media = media;
    this.adView = adView;
    this.title = title;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /** Inflates the layout without a parent and binds its views. */
  @NonNull
  public static NativeAdBigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root unattached; its layout_
    // attributes take effect only once a caller adds it to a parent.
    View view = inflater.inflate(R.layout.nat_ad_big, null, false);
    // Set before each lookup, so after a break it holds the id of the first child that was not
    // found.
    int id;
    // Any break jumps past the return to the throw below, so only a full set of children reaches
    // the constructor. For example, if btn and content are found but icon is not, id still holds
    // the icon id and the error names icon.
    missingId: {
      id = R.id.btn;
      AppCompatTextView btn = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = androidx.recyclerview.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      // Must be present for inflate to succeed, although the binding keeps no field for it.
      id = R.id.info_container;
      ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.media;
      MediaView media = (MediaView) ViewBindings.findChildViewById(view, id);
      if (media == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a NativeAdView throws ClassCastException here,
      // not the missing-id error.
      NativeAdView adView = (NativeAdView) view;

      id = androidx.recyclerview.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // view is cast again for rootView, so rootView and adView are the same object.
      return new NativeAdBigBinding((NativeAdView) view, btn, content, icon, media, adView, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
