/*
 * Moves the activity's view pager forward one page about every five seconds while the scope stays
 * active, wrapping from the last page back to the first. Each move is a 1.5-second fake drag
 * driven by a value animator: the animator's start and end begin and end the drag, and its updates
 * feed pixel offsets into it.
 */
package app.heartrate.hrm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun pagerAutoScroll (scope:CoroutineScope,activity: HrmActivity) {
    while (scope.isActive) {
        activity.binding.viewPager.adapter?.let {
            val currentItem = activity.binding.viewPager.currentItem
            val totalItems = it.itemCount
            // With 3 items, item 2 wraps to 0, so the animation runs from 0 to minus two page
            // widths and drags back across both pages.
            val nextItem = (currentItem + 1) % totalItems
            val interpolator = AccelerateDecelerateInterpolator()
            val step = activity.binding.viewPager.width
            val animator = ValueAnimator.ofInt(0, (nextItem - currentItem) * step)
            var previousValue = 0
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // fakeDragBy takes increments, so only the change since the last frame is passed,
                // negated so the pager moves toward the target page.
                val delta = value - previousValue
                previousValue = value
                activity.binding.viewPager.fakeDragBy(-delta.toFloat())
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    activity.binding.viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    activity.binding.viewPager.endFakeDrag()
                }
            })
            animator.interpolator = interpolator
            animator.duration = 1500L
            animator.start()
        }
        delay(5000L)
    }
}
