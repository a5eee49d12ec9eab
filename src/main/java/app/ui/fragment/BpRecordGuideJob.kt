/*
 * After a 500 ms delay, shows the record guide on bpr.content, but only if the fragment is still
 * at least RESUMED by then.
 */
package app.ui.fragment

import androidx.lifecycle.Lifecycle
import home.HomeListener
import kotlinx.coroutines.delay

class BpRecordGuideJob(
    private val fragment: GuideFragment,
    private val guide: HomeListener
) {
    suspend operator fun invoke() {
        delay(500)
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            guide.showBpRecordGuide(fragment.binding.bpr.content)
        }
    }
}
