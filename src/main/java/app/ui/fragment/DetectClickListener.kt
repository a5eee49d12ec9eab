package app.ui.fragment

import analytics.Analytics
import android.view.View
import com.applovin.impl.HHvWR_2

/**
 * The home tab's detect button: logs the click and asks the host for the heart-rate measurement
 * (camera permission first).
 */
class DetectClickListener(private val fragment: GuideFragment, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        Analytics.logEvent(HHvWR_2.WWR("home_hr_click"), "home_hr_click")
        fragment.listener?.requestCameraPermission()
    }
}
