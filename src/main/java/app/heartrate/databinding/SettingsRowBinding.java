/*
 * Holds a button, a FrameLayout, a SwitchCompat and a plain divider View from one
 * ConstraintLayout-rooted row. The constructor stores these four and not the root.
 */
package app.heartrate.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A collection of views in a layout. */
public final class SettingsRowBinding {
  @NonNull public final AppCompatButton button;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final SwitchCompat switchControl;

  /**
   * Typed only as View, so it offers just the base View methods unless a caller casts it.
   */
  @NonNull public final View divider;

  public SettingsRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button,
      @NonNull FrameLayout frameLayout,
      @NonNull SwitchCompat switchControl,
      @NonNull View divider) {
    this.button = button;
    this.frameLayout = frameLayout;
    this.switchControl = switchControl;
    this.divider = divider;
  }


}
