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

    /**
     * true starts measuring and false stops it. The title is shown only while measuring.
     */
    override fun invoke(value: Boolean) {
        val a = activity
        a.binding.title.visibility = if (value) View.VISIBLE else View.GONE
        if (value) {
            // The infinite pulse from the stopped state must be cancelled, or it keeps running
            // under the measuring views.
            a.pulseAnimator?.cancel()
            a.binding.iconRight.visibility = View.GONE
            a.binding.heartBeatView.visibility = View.VISIBLE
            a.binding.progressBar.visibility = View.VISIBLE
            // Each job is cancelled before it is relaunched, so repeated true calls never leave
            // two copies of a loop running.
            a.measureJob?.cancel()
            a.measureJob = a.lifecycleScope.launch(Dispatchers.Main) {
                progressLoop(this, a)
            }
            a.binding.labelBottom.text = a.getString(R.string.measure_prompt_title)
            a.binding.viewPager.visibility = View.VISIBLE
            a.binding.hintText.visibility = View.INVISIBLE

            a.dataJob?.cancel()
            a.dataJob = a.lifecycleScope.launch {
                pagerAutoScroll(this, a)
            }
            a.sampleJob?.cancel()
            a.sampleJob = a.lifecycleScope.launch(Dispatchers.Main) {
                measureTimeCoroutine(a)
            }
            a.pollJob?.cancel()
            a.pollJob = a.lifecycleScope.launch(Dispatchers.Main) {
                vibrateStartCoroutine(a)
            }
        } else {
            a.stopMeasuring()
            a.binding.iconRight.visibility = View.VISIBLE
            // Fades the icon between alpha 1 and 0.2 over one second, reversing forever until the
            // next true call cancels it.
            a.pulseAnimator = ObjectAnimator.ofFloat(a.binding.iconRight, "alpha", 1f, .2f).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
            a.binding.labelBottom.text = a.getString(R.string.no_measure_prompt_title)
            a.dataJob?.cancel()
            // INVISIBLE keeps the pager's layout space, unlike GONE, so the screen does not shift
            // when toggling.
            a.binding.viewPager.visibility = View.INVISIBLE
            a.binding.hintText.visibility = View.VISIBLE
            a.sampleJob?.cancel()
            a.pollJob?.cancel()
        }
    }
}
