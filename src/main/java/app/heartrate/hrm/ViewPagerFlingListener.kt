package app.heartrate.hrm

import android.animation.Animator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2

/**
 * Drives a fake drag of the pager from an animator: a drag starts with the animation, and at the
 * end the pager flings or snaps to a page.
 */
class ViewPagerFlingListener(val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val fakeDragger = pager.hvWV
        val adapter = fakeDragger.adapter
        if (adapter.HW) {
            // End the fake drag unless a real drag has taken over
            if (adapter.vvVr != 1 || adapter.HW) {
                adapter.HW = false
                adapter.vhVrHW()
                if (adapter.vhVrHW.vvVH == 0) {
                    val target = adapter.vhVrHW.rR
                    if (target != adapter.RHVW) {
                        adapter.vvVH(target)
                    }
                    adapter.vvVvVVVvV(0)
                    adapter.WVW()
                } else {
                    adapter.vvVvVVVvV(2)
                }
            }

            // The tracker is created in onAnimationStart, so it is non-null here.
            val velocityTracker = fakeDragger.velocityTracker!!
            // 1000 gives velocity in pixels per second, capped at the maximum fling velocity.
            velocityTracker.computeCurrentVelocity(1000, fakeDragger.maximumFlingVelocity.toFloat())
            val xVel = velocityTracker.getXVelocity().toInt()
            val yVel = velocityTracker.getYVelocity().toInt()
            val flinged = fakeDragger.recyclerView.fling(xVel, yVel)
            if (!flinged) {
                // No fling started: snap to the nearest page
                val viewPager = fakeDragger.viewPager
                val snapView = viewPager.rhVr.vvVH(viewPager.HRhrR)
                if (snapView != null) {
                    val snapDistance = viewPager.rhVr.WWR(viewPager.HRhrR, snapView)
                    // Scrolls only when the page is not already aligned.
                    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                        viewPager.VRVhH.smoothScrollBy(snapDistance[0], snapDistance[1])
                    }
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        val fakeDragger = pager.hvWV
        val adapter = fakeDragger.adapter
        // Begin a fake drag unless the user is already dragging
        if (adapter.vvVr != 1) {
            // Each fake drag starts from offset zero at the current uptime.
            fakeDragger.dragX = 0
            fakeDragger.dragY = 0
            fakeDragger.dragStartTime = SystemClock.uptimeMillis()
            val velocityTracker = fakeDragger.velocityTracker
            if (velocityTracker == null) {
                fakeDragger.velocityTracker = VelocityTracker.obtain()
                val viewPager = fakeDragger.viewPager
                // The maximum fling velocity is read only when the tracker is first created.
                fakeDragger.maximumFlingVelocity = ViewConfiguration.get(viewPager.getContext()).getScaledMaximumFlingVelocity()
            } else {
                velocityTracker.clear()
            }

            adapter.WVW = 4
            adapter.vvVr(true)
            if (adapter.vvVr != 0) {
                fakeDragger.recyclerView.stopScroll()
            }

            val dragStartTime = fakeDragger.dragStartTime
            // Action 0 (ACTION_DOWN) at the origin seeds the tracker, so velocity is measured from
            // the start of the drag.
            val obtain = MotionEvent.obtain(dragStartTime, dragStartTime, 0, 0.0f, 0.0f, 0)
            fakeDragger.velocityTracker!!.addMovement(obtain)
            // The event goes back to the pool and must not be used after this.
            obtain.recycle()
        }
    }
}
