/*
 * Holds the views of the lg_activity layout: a list, a frame container and a confirm button under
 * a ConstraintLayout root. Callers either build it from views they already have, or call inflate,
 * which creates the layout and looks up the three children by ID. The root stays private and is
 * reached only through getRoot.
 */
package app.heartrate.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.heart.rat.detection.record.R;

public final class ButtonPanelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The argument order (list, container, button) differs from the field order, and inflate passes
   * its lookups in this order.
   */
  public ButtonPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout container,
      @NonNull AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.confirmButton = confirmButton;
  }

  /**
   * Returns the inflated ConstraintLayout, which a caller would hand to setContentView or add to a
   * parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the first-run language page (lg_activity) without a parent and binds its views. */
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root view unattached. The
    // cast requires that root to be a ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.lg_activity, null, false);
    // Each child is found by ID under the new root. Constructor parameter order is recyclerView,
    // container, confirmButton, so the lookups must follow that sequence.
    return new ButtonPanelBinding(root, root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.container), root.findViewById(R.id.confirm_button));
  }
}
