/*
 * Binds the views of the bgr_activity layout to typed fields. inflate creates the layout without a
 * parent and passes it to bind. bind looks up each child by id in a fixed order and calls the
 * constructor once all are found. The root view is handed over twice, as rootView and as
 * container, so rootLayout and container name the same object. When a lookup fails, bind stops and
 * reports the resource name of that id.
 */
package app.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heart.rat.detection.record.R;
import com.r.h.hr.heartrate.view.BGIndicator;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one heart-rate screen so code reaches them through fields. Every field is
 * final and set once in the constructor, so an instance always points at the same views.
 */
public final class BgrActivityBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView back;

    /**
     * When built through bind, this is the root itself; bind looks up no separate id for it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView cs;

    @NonNull
    public final LinearLayoutCompat cscontainer;

    @NonNull
    public final AppCompatTextView dt;

    @NonNull
    public final AppCompatButton save;

    @NonNull
    public final LinearLayoutCompat dtcontainer;

    @NonNull
    public final AppCompatTextView glucose;

    @NonNull
    public final AppCompatTextView mg;

    @NonNull
    public final AppCompatTextView mmol;

    @NonNull
    public final FrameLayout rulerContainer;

    @NonNull
    public final AppCompatTextView status;

    /**
     * The status_bar view in the layout must be a BGIndicator, or the cast on assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final BGIndicator statusBar;

    @NonNull
    public final AppCompatTextView statusEva;

    @NonNull
    public final LinearLayoutCompat tcontainer;

    /**
     * Arguments are taken by position, and their order differs from the field order. dtcontainer
     * comes before glucose, and save comes after rulerContainer. Swapping two arguments
     * of the same type still compiles but binds the wrong view.
     */
    public BgrActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView cs, @NonNull LinearLayoutCompat cscontainer,
            @NonNull AppCompatTextView dt, @NonNull LinearLayoutCompat dtcontainer,
            @NonNull AppCompatTextView glucose, @NonNull AppCompatTextView mg,
            @NonNull AppCompatTextView mmol, @NonNull FrameLayout rulerContainer,
            @NonNull AppCompatButton save, @NonNull AppCompatTextView status,
            @NonNull BGIndicator statusBar, @NonNull AppCompatTextView statusEva,
            @NonNull LinearLayoutCompat tcontainer) {
        // The root passed as rootView is stored under the name rootLayout.
        this.rootLayout = rootView;
        // Assignments follow the field order rather than the parameter order; only the names tie
        // each argument to its field.
        this.back = back;
        this.container = container;
        this.cs = cs;
        this.cscontainer = cscontainer;
        this.dt = dt;
        this.save = save;
        this.dtcontainer = dtcontainer;
        this.glucose = glucose;
        this.mg = mg;
        this.mmol = mmol;
        this.rulerContainer = rulerContainer;
        this.status = status;
        this.statusBar = statusBar;
        this.statusEva = statusEva;
        this.tcontainer = tcontainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed as rootView, which bind also stored as container.
        return rootLayout;
    }

    @NonNull
    public static BgrActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not attached anywhere,
        // so the caller must place it, for example as a content view.
        return bind(inflater.inflate(R.layout.bgr_activity, null, false));
    }

    /** Finds each view by its id; the first one missing is named in the exception. */
    @NonNull
    public static BgrActivityBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so after a break it still holds the id that
        // failed.
        int id;
        // A labeled block: any break skips the return below and falls through to the error.
        missingId: {
            id = R.id.back;
            // findChildViewById searches the descendants of view, and the generic result is cast
            // on assignment to the local variable's type.
            AppCompatImageView back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.cs;
            AppCompatTextView cs = ViewBindings.findChildViewById(view, id);
            if (cs == null) {
                break missingId;
            }
            id = R.id.cscontainer;
            LinearLayoutCompat cscontainer = ViewBindings.findChildViewById(view, id);
            if (cscontainer == null) {
                break missingId;
            }
            id = R.id.dt;
            AppCompatTextView dt = ViewBindings.findChildViewById(view, id);
            if (dt == null) {
                break missingId;
            }
            id = R.id.dtcontainer;
            LinearLayoutCompat dtcontainer = ViewBindings.findChildViewById(view, id);
            if (dtcontainer == null) {
                break missingId;
            }
            id = R.id.glucose;
            AppCompatTextView glucose = ViewBindings.findChildViewById(view, id);
            if (glucose == null) {
                break missingId;
            }
            id = R.id.mg;
            AppCompatTextView mg = ViewBindings.findChildViewById(view, id);
            if (mg == null) {
                break missingId;
            }
            id = R.id.mmol;
            AppCompatTextView mmol = ViewBindings.findChildViewById(view, id);
            if (mmol == null) {
                break missingId;
            }
            // The id ruler_container feeds the field rulerContainer. The lookup order decides
            // which missing view is reported first.
            id = R.id.ruler_container;
            FrameLayout rulerContainer = ViewBindings.findChildViewById(view, id);
            if (rulerContainer == null) {
                break missingId;
            }
            // save is looked up after rulerContainer, matching its position in the constructor.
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
            id = R.id.status_bar;
            BGIndicator statusBar = ViewBindings.findChildViewById(view, id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.status_eva;
            AppCompatTextView statusEva = ViewBindings.findChildViewById(view, id);
            if (statusEva == null) {
                break missingId;
            }
            id = R.id.tcontainer;
            LinearLayoutCompat tcontainer = ViewBindings.findChildViewById(view, id);
            if (tcontainer == null) {
                break missingId;
            }
            // view is cast to ConstraintLayout for both rootView and container, so a layout whose
            // root is another type fails here with ClassCastException.
            return new BgrActivityBinding((ConstraintLayout) view, back, (ConstraintLayout) view, cs, cscontainer, dt, dtcontainer, glucose, mg, mmol, rulerContainer, save, status, statusBar, statusEva, tcontainer);
        }
        // getResourceName gives the full package, type and entry name of the missing id for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
