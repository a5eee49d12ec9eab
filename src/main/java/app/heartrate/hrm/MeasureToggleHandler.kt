/*
 * Switches the measuring screen between its active and idle states each time it receives a
 * Boolean. True shows the measuring views and restarts four coroutines in the activity's
 * lifecycleScope: the progress loop, pager auto-scroll, measure timer and start vibration. False
 * calls stopMeasuring, starts a pulsing alpha animation on the right icon and cancels the pager,
 * timer and vibration jobs. The job and animator handles live on the activity, so this handler
 * shares that state with it.
 */
package app.heartrate.hrm

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeasureToggleHandler(private val activity: HrmActivity) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        activity.binding.title.visibility = if (value) View.VISIBLE else View.GONE
        if (value) {
            activity.pulseAnimator?.cancel()
            activity.binding.iconRight.visibility = View.GONE
            activity.binding.heartBeatView.visibility = View.VISIBLE
            activity.binding.progressBar.visibility = View.VISIBLE
            // Each job is cancelled before it is relaunched, so repeated true values leave one
            // loop of each kind running instead of stacking copies.
            activity.heartBeatJob?.cancel()
            activity.heartBeatJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                progressLoop(this, activity)
            }
            activity.binding.labelBottom.text = activity.getString(R.string.measure_prompt_title)
            activity.binding.viewPager.visibility = View.VISIBLE
            activity.binding.hintText.visibility = View.INVISIBLE

            activity.pagerScrollJob?.cancel()
            activity.pagerScrollJob = activity.lifecycleScope.launch {
                pagerAutoScroll(this, activity)
            }
            activity.measureTimeJob?.cancel()
            activity.measureTimeJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                measureTimeCoroutine(activity)
            }
            activity.vibrateJob?.cancel()
            activity.vibrateJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                vibrateStartCoroutine(activity)
            }
        } else {
            activity.stopMeasuring()
            activity.binding.iconRight.visibility = View.VISIBLE
            // Alpha fades from 1 to 0.2 over one second and back, repeating until the animator is
            // cancelled, which the true branch does first.
            activity.pulseAnimator = ObjectAnimator.ofFloat(activity.binding.iconRight, "alpha", 1f, .2f).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
            activity.binding.labelBottom.text = activity.getString(R.string.no_measure_prompt_title)
            activity.pagerScrollJob?.cancel()
            activity.binding.viewPager.visibility = View.INVISIBLE
            activity.binding.hintText.visibility = View.VISIBLE
            activity.measureTimeJob?.cancel()
            activity.vibrateJob?.cancel()
        }
    }
}
