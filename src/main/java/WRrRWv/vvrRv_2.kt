package WRrRWv

/**
 * A segment of waiters, as app/future's select-state copy names it (the role of kotlinx.coroutines' internal
 * Segment): [id] orders the segments.
 */
abstract class vvrRv_2<S : vvrRv_2<S>>(val id: Long)
