/*
 * After a 500 ms delay, shows the detect guide on binding.detect, skipping it if the fragment has
 * left RESUMED in the meantime.
 */
package app.ui.fragment

import home.HomeListener
import kotlinx.coroutines.delay
import androidx.lifecycle.Lifecycle

class HrDetectGuideJob(
    private val fragment: GuideFragment,
    private val guide: HomeListener
) {
    suspend operator fun invoke() {
        delay(500)
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            guide.showHrDetectGuide(fragment.binding.detect)
        }
    }
}
