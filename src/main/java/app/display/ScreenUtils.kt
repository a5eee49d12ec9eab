/*
 * Stateless helpers that convert dp to pixels, measure the window width and give a weekday label.
 */
package app.display

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import java.util.Calendar

object ScreenUtils {
    /**
     * Uses the system display metrics, not a given context's. At density 2.75, for example, 2 dp
     * gives 5.5 px.
     */
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    )

    fun screenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the width excludes navigation-bar and cutout insets even when they are
        // hidden. For example, bounds of 1080 with a 96 left cutout give 984.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                )
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.width
        }
    }

    fun dayOfWeekName(calendar: Calendar): String {
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, and the labels are fixed
        // English whatever the locale.
        val cal = when (calendar[Calendar.DAY_OF_WEEK]) {
            7 -> "Sat"
            6 -> "Fri"
            5 -> "Thu"
            4 -> "Wed"
            3 -> "Tue"
            2 -> "Mon"
            1 -> "Sun"
            else -> ""
        }
        return cal;
    }
}
