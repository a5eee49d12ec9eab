package app.heartrate.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** A collection of views in a layout. */
public final class ListDialogBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout layout;

  @NonNull public final AppCompatTextView title;

  @NonNull public final LinearLayoutCompat buttonBar;

  @NonNull public final View divider;

  @NonNull public final AppCompatTextView messageText;

  /**
   * rootView and layout are both FrameLayouts, and each is stored as given. Swapping them still
   * compiles but binds the wrong view, and no null checks are made.
   */
  public ListDialogBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout layout,
      @NonNull AppCompatTextView title,
      @NonNull LinearLayoutCompat buttonBar,
      @NonNull View divider,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.buttonBar = buttonBar;
    this.divider = divider;
    this.messageText = messageText;
  }
}
