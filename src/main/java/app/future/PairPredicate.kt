/*
 * Contract for a yes-or-no test over two untyped values; SuspendState implements it.
 */
package app.future

interface PairPredicate<T> {
    fun test(first: Any?, second: Any?): Boolean
}
