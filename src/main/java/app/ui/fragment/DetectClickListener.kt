package app.ui.fragment

import analytics.Analytics
import android.view.View
import analytics.EventLogger

/**
 * The home tab's detect button: logs the click and asks the host for the heart-rate measurement
 * (camera permission first).
 */
class DetectClickListener(private val fragment: GuideFragment, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        Analytics.logEvent(EventLogger.forEvent("home_hr_click"), "home_hr_click")
        fragment.listener?.requestCameraPermission()
    }
}
