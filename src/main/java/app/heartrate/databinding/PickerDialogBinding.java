/*
 * Binds a layout that holds cancel and confirm buttons and a DatimeWheelLayout picker. inflate
 * builds it from R.layout.bpt_pop and checks each required child in turn; if one is absent, it
 * throws with that view's resource name. getRoot returns the ConstraintLayout that has to be the
 * layout's root.
 */
package app.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.heart.rat.detection.record.R;

import androidx.viewbinding.ViewBindings;

/** A collection of views in a layout. */
public final class PickerDialogBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatButton cancelButton;

  @NonNull public final AppCompatButton confirmButton;

  @NonNull public final DatimeWheelLayout picker;

  public PickerDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton confirmButton,
      @NonNull DatimeWheelLayout picker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.picker = picker;
  }


  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout without a parent and binds its views. */
  @NonNull
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root stays detached and its layout_
    // attributes wait until a caller attaches it.
    View view = inflater.inflate(R.layout.bpt_pop, null, false);
    int id;
    // A break leaves this block and goes straight to the throw; the return inside is reached only
    // when all three children were found.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.picker;
      // Lookups run in the order cancel, confirm, picker, so when several are absent the error
      // names the earliest in that order.
      DatimeWheelLayout picker = (DatimeWheelLayout) ViewBindings.findChildViewById(view, id);
      if (picker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even after all three children were found.
      return new PickerDialogBinding((ConstraintLayout) view, cancel, confirm, picker);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable name for
    // the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
