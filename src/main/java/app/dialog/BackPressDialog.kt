/*
 * Dialog themed with Theme_Dialog that runs the supplied action in place of the default back press
 * handling, so back does not close it unless the action does.
 */
package app.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.heart.rat.detection.record.R

open class BackPressDialog(private val action: (() -> Unit), requireActivity: FragmentActivity) :
    Dialog(requireActivity,R.style.Theme_Dialog) {
    override fun onBackPressed() {
        action.invoke()
    }
}
