/*
 * Binds the ss_content layout, a ConstraintLayout holding one prompt text. inflate creates the
 * layout unattached, then checks that the prompt child is present before building the binding.
 */
package app.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heart.rat.detection.record.R;

import androidx.viewbinding.ViewBindings;

public final class PromptBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView promptText;

  public PromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView promptText) {
    this.root = rootView;
    this.promptText = promptText;
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.ss_content, null, false);
    int id = R.id.prompt;
    // findChildViewById looks only among the root's descendants and returns null when no view has
    // this ID.
    AppCompatTextView promptText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (promptText == null) {
      // The resource name turns the numeric ID into a readable name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      // The call fails at once with the layout's missing ID, rather than returning a binding whose
      // prompt field is null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens only after the child check, so a missing prompt is reported before any
    // cast error.
    return new PromptBinding((ConstraintLayout) rootView,
        promptText);
  }
}
