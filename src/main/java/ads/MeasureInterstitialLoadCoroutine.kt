/*
 * Wraps InterstitialAdManager's loadAds for the captured activity as a suspend block; the passed
 * scope goes unused.
 */
package ads

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block started by showAdCoroutine's load.
 */
class MeasureInterstitialLoadCoroutine(
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        InterstitialAdManager.loadAds(activity)
    }
}
