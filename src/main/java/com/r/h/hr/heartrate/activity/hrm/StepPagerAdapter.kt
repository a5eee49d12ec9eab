package com.r.h.hr.heartrate.activity.hrm

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.fragment.PulseDetailFragment
import com.heart.rat.detection.record.R

/**
 * The measuring tips under the heart trace, one page each, repeated 500 times so the pager can
 * be swiped (and auto-scrolled) either way from the middle.
 */
class StepPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val items: List<String> = activity.resources.getStringArray(R.array.measure_tips).toList()

    override fun getItemCount(): Int = items.size * 500

    override fun createFragment(position: Int): Fragment = PulseDetailFragment().apply {
        arguments = Bundle().apply { putString("pd_text", items[position % items.size]) }
    }
}
