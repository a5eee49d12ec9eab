package rWr

/**
 * Base of a cancellation handler, as app/future's select-state copy names it (the role of kotlinx.coroutines'
 * internal CancelHandlerBase): [vvVr] is the untyped entry, [vvVvVVVvV] handles the cause.
 */
abstract class vvVr_2 {
    abstract fun vvVr(cause: Any?): Any?
    abstract fun vvVvVVVvV(cause: Throwable)
}
