/*
 * Runs a ViewPager2 fake drag over an animation's lifetime by working on the pager's fake dragger
 * and scroll event adapter fields. On start it begins a fake drag unless the user is dragging,
 * resetting distances and seeding the velocity tracker with a down event. On end it stops the fake
 * drag, dispatches page selection and scroll state, then flings at the tracked velocity or snaps
 * to the nearest page.
 */
package app.heartrate.hrm

import android.animation.Animator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2

class ViewPagerFlingListener(val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val fakeDragger = pager.mFakeDragger
        val adapter = fakeDragger.mScrollEventAdapter
        // Acts only while a fake drag is still marked active.
        if (adapter.mFakeDragging) {
            // End the fake drag unless a real drag has taken over
            if (adapter.mScrollState != 1 || adapter.mFakeDragging) {
                adapter.mFakeDragging = false
                adapter.updateScrollEventValues()
                // At zero pixel offset the pager rests on a page: it announces that page only if
                // it differs from the drag start, then reports idle (0); otherwise it reports
                // settling (2).
                if (adapter.mScrollValues.mOffsetPx == 0) {
                    val target = adapter.mScrollValues.mPosition
                    if (target != adapter.mDragStartPosition) {
                        adapter.dispatchSelected(target)
                    }
                    adapter.dispatchStateChanged(0)
                    adapter.resetState()
                } else {
                    adapter.dispatchStateChanged(2)
                }
            }

            val velocityTracker = fakeDragger.mVelocityTracker!!
            // Pixels per second, capped at the maximum fling velocity stored on start.
            velocityTracker.computeCurrentVelocity(1000, fakeDragger.mMaximumVelocity.toFloat())
            val xVel = velocityTracker.getXVelocity().toInt()
            val yVel = velocityTracker.getYVelocity().toInt()
            val flinged = fakeDragger.mRecyclerView.fling(xVel, yVel)
            if (!flinged) {
                // No fling started: snap to the nearest page
                val viewPager = fakeDragger.mViewPager
                val snapView = viewPager.mPagerSnapHelper.findSnapView(viewPager.mLayoutManager)
                if (snapView != null) {
                    val snapDistance = viewPager.mPagerSnapHelper.calculateDistanceToFinalSnap(viewPager.mLayoutManager, snapView)
                    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                        viewPager.mRecyclerView.smoothScrollBy(snapDistance[0], snapDistance[1])
                    }
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        val fakeDragger = pager.mFakeDragger
        val adapter = fakeDragger.mScrollEventAdapter
        // Begin a fake drag unless the user is already dragging
        if (adapter.mScrollState != 1) {
            // Both distances restart at 0 so the new drag counts only its own movement.
            fakeDragger.mRequestedDragDistance = 0
            fakeDragger.mActualDraggedDistance = 0
            fakeDragger.mFakeDragBeginTime = SystemClock.uptimeMillis()
            val velocityTracker = fakeDragger.mVelocityTracker
            // The tracker and maximum velocity are created once and reused; later drags only clear
            // the tracker.
            if (velocityTracker == null) {
                fakeDragger.mVelocityTracker = VelocityTracker.obtain()
                val viewPager = fakeDragger.mViewPager
                fakeDragger.mMaximumVelocity = ViewConfiguration.get(viewPager.getContext()).getScaledMaximumFlingVelocity()
            } else {
                velocityTracker.clear()
            }

            adapter.mAdapterState = 4
            adapter.startDrag(true)
            // Stops any scroll still running so the drag starts from rest.
            if (adapter.mScrollState != 0) {
                fakeDragger.mRecyclerView.stopScroll()
            }

            val dragStartTime = fakeDragger.mFakeDragBeginTime
            // A down event (action 0) at the begin time gives the tracker its first sample;
            // recycle hands it back afterwards.
            val obtain = MotionEvent.obtain(dragStartTime, dragStartTime, 0, 0.0f, 0.0f, 0)
            fakeDragger.mVelocityTracker!!.addMovement(obtain)
            obtain.recycle()
        }
    }
}
