package app.heartrate.hrm

import android.os.Bundle
import android.view.View
import app.dialog.DurationDialog
import com.r.h.hr.heartrate.activity.hrm.HrmActivity

/** The duration label opens the 20 s / 120 s choice, at most one at a time. */
class DurationClickListener(private val screen: HrmActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (screen.durationDialog?.isAdded == true) return
        val dialog = DurationDialog().apply {
            arguments = Bundle().apply { putLong("measure_duration", screen.viewModel.duration) }
        }
        screen.durationDialog = dialog
        dialog.show(screen.supportFragmentManager, "DD")
    }
}
