/*
 * Lets the user choose between a 20-second and a 120-second measurement duration. The current
 * choice arrives as measure_duration in milliseconds and preselects the matching checkbox. Both
 * container listeners receive both checkboxes, while the allow button's listener receives this
 * fragment and the short checkbox. The host becomes the listener when it implements
 * DurationListener.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.bg.activity.BackClickListener
import com.heart.rat.detection.record.R

class DurationDialog : BaseDialogFragment() {
    var listener: DurationListener? = null

    final override fun getLayoutRes(): Int = R.layout.d_dialog

    final override fun getViewSetup(): (View) -> Unit = { view ->
        val selectDuration = arguments?.getLong("measure_duration") ?: 20 * 1000L
        val scb = view.findViewById<AppCompatImageView>(R.id.scheckbox).apply {
            isSelected = selectDuration == 20 * 1000L
        }
        val lcb = view.findViewById<AppCompatImageView>(R.id.lcheckbox).apply {
            isSelected = selectDuration == 120 * 1000L
        }
        view.findViewById<LinearLayoutCompat>(R.id.scontainer).setOnClickListener(
            ShortDurationClickListener(scb, lcb)
        )
        view.findViewById<LinearLayoutCompat>(R.id.lcontainer).setOnClickListener(
            LongDurationClickListener(scb, lcb)
        )
        view.findViewById<AppCompatButton>(R.id.allow).setOnClickListener(
            DurationAllowClickListener(this, scb)
        )
        view.findViewById<AppCompatButton>(R.id.cancel).setOnClickListener(
            BackClickListener(this, 2)
        )
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DurationListener
    }
}
