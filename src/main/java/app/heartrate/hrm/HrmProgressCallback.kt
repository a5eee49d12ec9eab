/*
 * Handles each measuring progress value, a Float percent from 0 to 100: it moves the progress bar
 * and updates and recolors the top label. At 100 percent it either resets for a retry when no
 * result is shown, or stops measuring, releases the camera and opens the step popup. The state it
 * resets lives in the activity's view model, where the time loop reads the start time.
 */
package app.heartrate.hrm

import analytics.Analytics

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.heartrate.databinding.StepBinding
import onboarding.NewUserFlags
import logging.AppLog
import analytics.EventLogger
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import kotlin.jvm.internal.Lambda

/**
 * Called as a one-argument function that returns Unit; a null or non-Float argument makes the cast
 * in invoke throw.
 */
class HrmProgressCallback(
    val activity: HrmActivity
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val percent = o as Float
        activity.binding.progressBar.setProgress(percent / 100.0f)
        activity.binding.labelTop.text = activity.getString(R.string.measure_progress_text, percent.toInt())
        // The first color shows only while the truncated value is 0, so 0.6 percent still gets it
        // and 1.0 gets the second.
        activity.binding.labelTop.setTextColor(Color.parseColor(if (percent.toInt() == 0) "#242E49" else "#0F67FE"))
        // Reached once the elapsed time covers the whole duration, since the time loop caps the
        // percent at 100.
        if (percent >= 100.0f) {
            // Any title text other than the placeholder counts as a result.
            if (activity.binding.title.text == "--") {
                // No result was measured: reset the state and ask for a retry
                val viewModel = activity.viewModel
                // With no start time the time loop stops writing progress, and emptying the
                // samples and their running sum makes the next try start from zero.
                viewModel.measureStartTime = null
                val sampleBuffer = viewModel.sampleBuffer
                sampleBuffer.sum = 0.0
                sampleBuffer.samples.clear()
                viewModel.fingerDetected.value = false
                viewModel.mutableProgress.value = 0.0f
                Toast.makeText(activity, R.string.hr_mt_retry_prompt_text, Toast.LENGTH_LONG).show()
            } else {
                // Ends frame processing, measuring and both jobs before the sample buffer is
                // cleared.
                activity.durationDialog?.dismiss()
                activity.stopMeasuring()
                activity.measureTimeJob?.cancel(null)
                activity.vibrateJob?.cancel(null)
                val viewModel = activity.viewModel
                viewModel.measureStartTime = null
                val sampleBuffer = viewModel.sampleBuffer
                sampleBuffer.sum = 0.0
                sampleBuffer.samples.clear()
                // Removing the preview views and unbinding every use case releases the camera;
                // get() blocks until the provider future completes.
                activity.binding.previewView.removeAllViews()
                activity.cameraProviderFuture.get().unbindAll()
                activity.currentStep = 1
                activity.tipPopup?.dismiss()

                val popup = activity.promptPopup
                // Keeps a second popup from stacking on a visible one and keeps a window off a
                // finishing activity.
                if ((popup == null || !popup.isShowing) && !activity.isFinishing) {
                    // Inflated with a null parent, so the PopupWindow's MATCH_PARENT size governs
                    // the root.
                    val popupView = activity.layoutInflater.inflate(R.layout.ms_pop, null, false)
                    // Each lookup throws with the missing id's resource name, so a layout change
                    // fails here at once.
                    val desc = popupView.findViewById<AppCompatTextView>(R.id.desc)
                        ?: throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(R.id.desc))

                    val next = popupView.findViewById<AppCompatButton>(R.id.next)
                        ?: throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(R.id.next))

                    val progress = popupView.findViewById<ProgressBar>(R.id.progress)
                        ?: throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(R.id.progress))

                    val scontainer = popupView.findViewById<FrameLayout>(R.id.scontainer)
                        ?: throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(R.id.scontainer))

                    val skip = popupView.findViewById<AppCompatTextView>(R.id.skip)
                        ?: throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(R.id.skip))

                    val title = popupView.findViewById<AppCompatTextView>(R.id.title)
                        ?: throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(R.id.title))

                    val layout = popupView as ConstraintLayout
                    // Bundles the root and five child views for showStep and both click listeners.
                    val viewBinding = StepBinding(layout, next, progress, scontainer, skip, title)

                    activity.showStep(viewBinding)
                    skip.setOnClickListener(SkipStepClickListener(activity, viewBinding))
                    next.setOnClickListener(NextStepClickListener(activity, viewBinding))

                    // The popup fills the screen and is focusable.
                    val resultPopup = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                    // Transparent background so only the layout is visible; touches outside it do
                    // not dismiss it.
                    resultPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    resultPopup.setOutsideTouchable(false)
                    resultPopup.setOnDismissListener(ResultDismissListener(activity))
                    resultPopup.showAsDropDown(activity.binding.root, 48, 0, 0)

                    val activityWindow = activity.window
                    // Dims the activity to 0.7 alpha behind the popup; the attributes are assigned
                    // back so the change applies.
                    activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    val attributes = activityWindow.attributes
                    attributes.alpha = 0.7f
                    activityWindow.attributes = attributes

                    activity.promptPopup = resultPopup
                }

                // New users get the start_page_ event name; the chosen name goes to both the app
                // log and Analytics.
                val eventName = if (NewUserFlags.newUserHr) {
                    "start_page_rate_click"
                } else {
                    "page_rate_click"
                }
                AppLog.log("event track: event=" + eventName)
                Analytics.logEvent(EventLogger.forEvent(eventName), eventName)
            }
        }
        return Unit
    }
}
