package Rr

/** A new list: [list] followed by [element] (what the select-state copy in app/future calls under this name). */
fun hRWVvhvV(element: Any?, list: Collection<*>): List<Any?> = list + element
