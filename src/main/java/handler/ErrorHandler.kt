package handler

/**
 * Decides what a read gives back when its data turned out to be corrupt (the shape of androidx.datastore's
 * CorruptionHandler, which is internal there): a value to use instead, or a rethrown error.
 */
interface ErrorHandler<T> {
    @Throws(HandlerException::class)
    fun handleError(error: HandlerException): T
}
