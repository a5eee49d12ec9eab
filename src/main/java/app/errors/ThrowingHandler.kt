package app.errors

import handler.ErrorHandler
import handler.HandlerException

/**
 * An error handler that never recovers: it rethrows each error, so it never returns a T.
 */
internal class ThrowingHandler<T> : ErrorHandler<T> {

    @Throws(HandlerException::class)
    override fun handleError(error: HandlerException): T {
        throw error
    }
}
