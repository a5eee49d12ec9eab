package ads

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block started by AdDispatcher's load.
 */
class AdDispatcherLoad3Coroutine(
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the save interstitial on the captured activity; the scope is unused.
        InterstitialManager.showSaveInterstitial(activity)
    }
}
