/*
 * Rating dialog on e_dialog: the rating bar reports changes through RatingChangeListener. The
 * evaluate and cancel buttons get StatusPopupClickListener and MgUnitClickListener, each built
 * with this fragment and 1. The host is kept as the listener when it implements RatingListener.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import app.bg.activity.StatusPopupClickListener
import app.bg.activity.MgUnitClickListener
import com.heart.rat.detection.record.R

class EvaluateDialog : BaseDialogFragment() {
    @JvmField
    var listener: RatingListener? = null

    @JvmField
    var defaultRating = 5f

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? RatingListener
    }

    final override fun getLayoutRes(): Int = R.layout.e_dialog

    final override fun getViewSetup(): (View) -> Unit = { view ->
        view.findViewById<AppCompatRatingBar>(R.id.ratingbar).setOnRatingBarChangeListener(
            RatingChangeListener(this)
        )
        view.findViewById<AppCompatButton>(R.id.evaluate).setOnClickListener(
            StatusPopupClickListener(this, 1)
        )
        view.findViewById<AppCompatButton>(R.id.cancel).setOnClickListener(
            MgUnitClickListener(this, 1)
        )
    }
}
