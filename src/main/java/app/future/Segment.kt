package app.future

/**
 * A segment of waiters, as app/future's select-state copy names it (the role of kotlinx.coroutines' internal
 * Segment): [id] orders the segments.
 */
abstract class Segment<S : Segment<S>>(val id: Long)
