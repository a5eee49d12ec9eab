package util

import java.util.Collections

/** A read-only copy of this list. */
fun <T> List<T>.toUnmodifiable(): List<T> = Collections.unmodifiableList(toList())
