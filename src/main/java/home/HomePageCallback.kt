package home

import androidx.viewpager2.widget.ViewPager2
import com.r.h.hr.heartrate.activity.m.MActivity

/**
 * Marks the tab button of the shown page as selected: 0 home, 1 info (date), 2 articles.
 */
class HomePageCallback(private val activity: MActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.binding.apply {
            home.isSelected = position == 0
            info.isSelected = position == 1
            recommend.isSelected = position == 2
        }
    }
}
