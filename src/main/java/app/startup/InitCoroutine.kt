/*
 * Loads the local ad configuration inside the application scope, then starts a Firebase Remote
 * Config fetch; when that fetch finishes, one coroutine runs each dispatcher config loader in
 * sequence.
 */
package app.startup

import ads.AdManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.r.h.hr.heartrate.HApplication
import dispatcher.config.DispatcherScopeHolder
import dispatcher.config.loadAdConfig
import dispatcher.config.loadHomeShowConfig
import dispatcher.config.loadLtvTopRate
import dispatcher.config.loadNotifyConfig
import dispatcher.config.loadPageConfig
import dispatcher.config.loadProtectConfig
import fb.FbDispatcher
import kotlinx.coroutines.launch

suspend fun HApplication.initCoroutine() {
    // Waits for the local ad setup before fetching remote config.
    applicationScope.launch {
        AdManager.loadLocalConfig(this@initCoroutine)
    }.join()
    val remoteConfig = Firebase.remoteConfig
    // fetchAndActivate runs asynchronously; this function returns without waiting for the fetch to
    // complete.
    remoteConfig.fetchAndActivate().addOnCompleteListener {
        // The complete listener fires on success or failure, so these loaders may read previously
        // activated or default Remote Config values; they run in the order written, inside
        // DispatcherScopeHolder.scope rather than applicationScope.
        DispatcherScopeHolder.scope.launch {
            FbDispatcher.loadAdConfig()
            FbDispatcher.loadHomeShowConfig()
            FbDispatcher.loadLtvTopRate()
            FbDispatcher.loadNotifyConfig()
            FbDispatcher.loadPageConfig()
            FbDispatcher.loadProtectConfig()
        }
    }
}
