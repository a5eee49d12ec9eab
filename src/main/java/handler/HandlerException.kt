package handler

import java.io.IOException

/** The data read was corrupt (the role of androidx.datastore's CorruptionException). */
class HandlerException(message: String, cause: Throwable? = null) : IOException(message, cause)
