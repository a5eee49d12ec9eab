/*
 * Implements every wheel callback as a no-op, so subclasses override only the callbacks they need.
 * The companion also offers a comparison that accepts nulls.
 */
package app.analysis.adapter

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

open class WheelScrollAdapter : OnWheelChangedListener {
    override fun onWheelScrolled(view: WheelView, offset: Int) {}

    override fun onWheelSelected(view: WheelView, position: Int) {}

    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {}

    override fun onWheelLoopFinished(view: WheelView) {}

    companion object{
        /**
         * The same reference, or two nulls, gives 0. Otherwise null sorts first:
         * compareNullable(null, 5) is -1, compareNullable(5, null) is 1.
         */
        @JvmStatic
        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
            if (a === b) {
                return 0
            }
            return when {
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }
    }
}
