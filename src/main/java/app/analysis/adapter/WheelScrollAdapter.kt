package app.analysis.adapter

import com.github.gzuliyujiang.wheelview.widget.WheelView

/**
 * Empty callbacks, so subclasses override only the ones they need.
 */
open class WheelScrollAdapter : hrHvRVRrR.rR_2 {
    override fun rR() {}

    override fun WWR(view: WheelView, position: Int) {}

    override fun vvVH() {}

    companion object{
        @JvmStatic
        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
            // Identity also covers the case where both are null.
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
