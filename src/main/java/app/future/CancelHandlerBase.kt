package app.future

/**
 * Base of a cancellation handler, as app/future's select-state copy names it (the role of kotlinx.coroutines'
 * internal CancelHandlerBase): [invokeUntyped] is the untyped entry, [invoke] handles the cause.
 */
abstract class CancelHandlerBase {
    abstract fun invokeUntyped(cause: Any?): Any?
    abstract fun invoke(cause: Throwable)
}
