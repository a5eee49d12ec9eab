/*
 * Runs LanguageNativeAdManager's preload as a suspend block, passing the application context
 * rather than the activity; the scope goes unused.
 */
package ads

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block started by showAdCoroutine's load.
 */
class LanguageNativeAdLoadCoroutine(
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        LanguageNativeAdManager.preload(context)
    }
}
