package base

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import app.locale.LocaleUtils

/**
 * The base of every screen: shows it in the language the user chose, lays it out under the system bars and tells
 * whether it came from home with an interstitial due on the way back.
 */
open class BaseActivity : AppCompatActivity() {
    /** The status bar's height, which applyWindowInsets gives the top bar as padding. */
    var contentOffset = 0

    val showBackMainAd: Boolean
        get() = intent.getBooleanExtra("show_back_main_ad", false)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase))
    }

    /** Draws [root] edge to edge, keeping [topBar] below the status bar and [root]'s content above the navigation bar. */
    fun applyWindowInsets(root: View, topBar: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            contentOffset = bars.top
            topBar.setPadding(topBar.paddingLeft, bars.top, topBar.paddingRight, topBar.paddingBottom)
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bars.bottom)
            insets
        }
    }

    companion object {
        /** Tells [block] whether [activity] is in the foreground, where a full-screen ad may show. */
        @JvmStatic
        fun requestAdShow(activity: BaseActivity, block: (Boolean) -> Unit) {
            block(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        }
    }
}
