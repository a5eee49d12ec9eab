package app.future

/** Something that waits in a segment slot, as app/future names it (the role of kotlinx.coroutines' internal Waiter). */
interface Waiter {
    fun invokeOnCancellation(segment: Segment<*>, index: Int)
}
