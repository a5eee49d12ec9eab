/*
 * Dialog on p_dialog whose only wired control, the allow button, gets SaveClickListener with this
 * fragment and 2; it inherits the host ResultListener from ContextDialogFragment.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.bg.activity.SaveClickListener
import com.heart.rat.detection.record.R

class PermissionDialog : ContextDialogFragment() {
    final override fun getLayoutRes(): Int = R.layout.p_dialog
    final override fun getViewSetup(): (View) -> Unit = { view ->
        view.findViewById<AppCompatButton>(R.id.allow).setOnClickListener(
            SaveClickListener(this, 2)
        )
    }
}
