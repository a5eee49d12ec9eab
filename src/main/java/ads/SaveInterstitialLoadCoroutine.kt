package ads

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block started by showAdCoroutine's load.
 */
class SaveInterstitialLoadCoroutine(
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loads the save interstitial using the captured activity; the scope is unused.
        InterstitialManager.loadAds(activity)
    }
}
