package app.heartrate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonPanelBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments run recyclerView, container, confirmButton. Each has a distinct type, so a
   * misordered call fails to compile.
   */
  public ButtonPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout container,
      @NonNull AppCompatButton confirmButton) {
    this.recyclerView = recyclerView;
    this.container = container;
    this.confirmButton = confirmButton;
  }

}
