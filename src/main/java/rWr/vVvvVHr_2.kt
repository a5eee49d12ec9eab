package rWr

import WRrRWv.vvrRv_2

/** Something that waits in a segment slot, as app/future names it (the role of kotlinx.coroutines' internal Waiter). */
interface vVvvVHr_2 {
    fun WWR(segment: vvrRv_2<*>, index: Int)
}
