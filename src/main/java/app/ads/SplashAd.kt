/*
 * Forwards preload, show, listener and destroy calls to an MBSplashHandler that a caller assigns
 * to splashHandler. While it is null, each call is skipped.
 */
package app.ads

import android.widget.RelativeLayout
import com.mbridge.msdk.out.MBSplashHandler
import splash.SplashListener

class SplashAd {

    var splashHandler: MBSplashHandler? = null

    fun preloadByToken(token: String) {
        splashHandler?.preLoadByToken(token)
    }

    fun preload() {
        splashHandler?.preLoad()
    }

    fun show(container: RelativeLayout) {
        splashHandler?.show(container)
    }

    /**
     * Listeners go to the handler present at call time, so assigning a new splashHandler later
     * leaves them behind.
     */
    fun setLoadListener(loadListener: SplashListener) {
        splashHandler?.setSplashLoadListener(loadListener)
    }

    fun setShowListener(showListener: SplashListener) {
        splashHandler?.setSplashShowListener(showListener)
    }

    fun destroy() {
        splashHandler?.onDestroy()
    }
}
