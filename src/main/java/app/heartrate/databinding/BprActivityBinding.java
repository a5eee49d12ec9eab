/*
 * Binds the views of the bpr_activity layout to typed fields. inflate creates the layout with no
 * parent and passes it to bind. bind resolves each child by id, then calls the constructor with
 * the root twice, as rootView and as container. If any id is not found, bind throws instead of
 * building a partial binding, and the message names the id that failed.
 */
package app.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.heart.rat.detection.record.R;
import com.r.h.hr.heartrate.view.BPIndicator;

import androidx.viewbinding.ViewBindings;

/** A collection of views in a layout. */
public final class BprActivityBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView back;

  /**
   * When built through bind, this is the same object as rootView; bind looks up no id for it.
   */
  @NonNull public final ConstraintLayout container;

  /**
   * diastolicwheel comes before systolicwheel in the constructor. Both are WheelViews, so the
   * compiler cannot catch them being swapped.
   */
  @NonNull public final WheelView diastolicwheel;

  @NonNull public final AppCompatTextView healthAdvice;

  /**
   * The indicator view in the layout must be a BPIndicator, because the lookup result is cast to
   * that class.
   */
  @NonNull public final BPIndicator indicator;

  @NonNull public final AppCompatTextView range;

  @NonNull public final AppCompatImageView rdelete;

  @NonNull public final AppCompatButton save;

  @NonNull public final AppCompatTextView status;

  @NonNull public final AppCompatTextView statusEva;

  @NonNull public final WheelView systolicwheel;

  @NonNull public final LinearLayoutCompat tcontainer;

  @NonNull public final AppCompatTextView time;

  /**
   * All fourteen views are stored by position without checks. status comes before
   * statusEva, and several text and image views share types. Argument order is the only thing
   * that ties each view to its field.
   */
  public BprActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout container,
      @NonNull WheelView diastolicwheel,
      @NonNull AppCompatTextView healthAdvice,
      @NonNull BPIndicator indicator,
      @NonNull AppCompatTextView range,
      @NonNull AppCompatImageView rdelete,
      @NonNull AppCompatButton save,
      @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView statusEva,
      @NonNull WheelView systolicwheel,
      @NonNull LinearLayoutCompat tcontainer,
      @NonNull AppCompatTextView time) {
    // Each assignment copies its parameter directly, and no view is validated or wrapped.
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.diastolicwheel = diastolicwheel;
    this.healthAdvice = healthAdvice;
    this.indicator = indicator;
    this.range = range;
    this.rdelete = rdelete;
    this.save = save;
    this.status = status;
    this.statusEva = statusEva;
    this.systolicwheel = systolicwheel;
    this.tcontainer = tcontainer;
    this.time = time;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed in, which is also container when the binding is built by bind.
    return rootView;
  }

  @NonNull
  public static BprActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root unattached, so the caller must add it to a
    // window or a parent itself.
    return bind(inflater.inflate(R.layout.bpr_activity, null, false));
  }

  /** Finds each view by its id; the first one missing is named in the exception. */
  @NonNull
  public static BprActivityBinding bind(@NonNull View view) {
    // Holds the id being looked up, so the message after a break names the one that failed.
    int id;
    // Any break leaves this block, skipping the return and reaching the error below.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(view, id);
      if (back == null) {
        break missingId;
      }
      // Each wheel is found by its own id, so the two wheels cannot be mixed up here; the risk of
      // a swap lies only in the constructor call.
      id = R.id.diastolicwheel;
      WheelView diastolicwheel = ViewBindings.findChildViewById(view, id);
      if (diastolicwheel == null) {
        break missingId;
      }
      // The snake_case id health_advice maps to the field healthAdvice.
      id = R.id.health_advice;
      AppCompatTextView healthAdvice = ViewBindings.findChildViewById(view, id);
      if (healthAdvice == null) {
        break missingId;
      }
      id = R.id.indicator;
      BPIndicator indicator = ViewBindings.findChildViewById(view, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.range;
      AppCompatTextView range = ViewBindings.findChildViewById(view, id);
      if (range == null) {
        break missingId;
      }
      id = R.id.rdelete;
      AppCompatImageView rdelete = ViewBindings.findChildViewById(view, id);
      if (rdelete == null) {
        break missingId;
      }
      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(view, id);
      if (save == null) {
        break missingId;
      }
      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(view, id);
      if (status == null) {
        break missingId;
      }
      id = R.id.status_eva;
      AppCompatTextView statusEva = ViewBindings.findChildViewById(view, id);
      if (statusEva == null) {
        break missingId;
      }
      // systolicwheel is resolved late, and in the constructor call it is passed after statusEva,
      // matching its parameter slot.
      id = R.id.systolicwheel;
      WheelView systolicwheel = ViewBindings.findChildViewById(view, id);
      if (systolicwheel == null) {
        break missingId;
      }
      id = R.id.tcontainer;
      LinearLayoutCompat tcontainer = ViewBindings.findChildViewById(view, id);
      if (tcontainer == null) {
        break missingId;
      }
      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(view, id);
      if (time == null) {
        break missingId;
      }
      // Casts view to ConstraintLayout for both rootView and container, so a root of any other
      // class fails here with ClassCastException.
      return new BprActivityBinding((ConstraintLayout) view, back, (ConstraintLayout) view, diastolicwheel, healthAdvice, indicator, range, rdelete, save, status, statusEva, systolicwheel, tcontainer, time);
    }
    // getResourceName produces the full package, type and entry name of the missing id for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
