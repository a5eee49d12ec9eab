/*
 * Notice dialog on sp_dialog whose prompt comes from the prompt_text argument, or is empty when
 * that argument is absent. Its exit and cancel buttons are bound to NoticeExitClickListener and
 * NoticeCancelClickListener, both built with this fragment and 1. Unlike ConfirmDialog, it keeps
 * the image and the layout's exit label.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.heart.rat.detection.record.R
import app.listener.NoticeCancelClickListener
import app.listener.NoticeExitClickListener

class NoticeDialog : ContextDialogFragment() {
    //  sp_dialog
    final override fun getLayoutRes(): Int = R.layout.sp_dialog

    final override fun getViewSetup(): (View) -> Unit = { view ->
        view.findViewById<AppCompatTextView>(R.id.prompt).text = arguments?.getString("prompt_text") ?: ""
        view.findViewById<AppCompatButton>(R.id.exit).setOnClickListener(
            NoticeExitClickListener(this, 1)
        )
        view.findViewById<AppCompatButton>(R.id.cancel).setOnClickListener(
            NoticeCancelClickListener(this, 1)
        )
    }
}
