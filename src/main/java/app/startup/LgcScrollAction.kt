/*
 * Deferred action that scrolls LgcActivity's recycler view to the position captured at
 * construction.
 */
package app.startup

import com.r.h.hr.heartrate.activity.l.LgcActivity

class LgcScrollAction(
    private val activity: LgcActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        activity.binding.recyclerView.scrollToPosition(position)
    }
}
