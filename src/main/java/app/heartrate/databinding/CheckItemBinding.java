/*
 * Holds the views of a checkable list row: a check box, title and description texts, and an action
 * button, all set once through the constructor.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckItemBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Both text views share a type, so title must come before the button and description after it.
   */
  public CheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView descriptionText) {
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
  }

}
