/*
 * Feeds a ViewPager2 one ImageDetailFragment per entry in the activity's imgs, passed under the
 * "img" key.
 */
package app.heartrate

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.fragment.ImageDetailFragment
import com.r.h.hr.heartrate.activity.g.GActivity

class ImagePagerAdapter(
    private val activity: GActivity
) : FragmentStateAdapter(activity) {

    override fun createFragment(i: Int): Fragment {
        val fragment = ImageDetailFragment()
        fragment.arguments = Bundle().also {
            // The item count equals the list size, so the modulo leaves i unchanged.
            it.putInt("img", activity.imgs[i % activity.imgs.size])
        }
        return fragment
    }

    override fun getItemCount(): Int = activity.imgs.size
}
