/*
 * Sets the activity's title and description texts whenever the pager selects a page.
 */
package app.heartrate

import androidx.viewpager2.widget.ViewPager2
import com.r.h.hr.heartrate.activity.g.GActivity

class TitleDescPageListener(
    private val activity: GActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The modulo cycles positions past the list end. An empty list throws ArithmeticException.
        activity.binding.textView3.text = activity.titles[position % activity.titles.size]
        activity.binding.textView1.text = activity.descs[position % activity.descs.size]
    }
}
