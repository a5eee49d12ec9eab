package app.ui.fragment

import kotlinx.coroutines.delay
import androidx.lifecycle.Lifecycle

class HrDetectGuideJob(
    private val fragment: HFragment,
    private val guide: HomeListener
) {
    suspend operator fun invoke() {
        delay(500)
        // The fragment may have left RESUMED during the 500 ms wait.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            guide.showHrDetectGuide(fragment.binding.detect)
        }
    }
}
