/*
 * Dialog on ia_dialog at half dim whose two containers get DialogClickListener and
 * BpContainerClickListener, each built with this fragment and 1.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.bg.activity.DialogClickListener
import app.startup.BpContainerClickListener
import com.heart.rat.detection.record.R

class ChoiceDialog : BaseDialogFragment() {
    @JvmField
    var listener: EventCallback? = null

    final override fun getLayoutRes(): Int = R.layout.ia_dialog

    final override fun getDimAmount(): Float = 0.5f

    final override fun getViewSetup(): (View) -> Unit = { view ->
        view.findViewById<LinearLayoutCompat>(R.id.hrcontainer).setOnClickListener(
            DialogClickListener(this, 1)
        )
        view.findViewById<LinearLayoutCompat>(R.id.bpcontainer).setOnClickListener(
            BpContainerClickListener(this, 1)
        )
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only when it implements EventCallback; otherwise listener
        // stays null.
        listener = context as? EventCallback
    }
}
