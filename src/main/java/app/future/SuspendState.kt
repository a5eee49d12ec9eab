/*
 * Lock-free state holder for a wait. Waiters are appended while it is registered, and a cancelled
 * or completed state refuses more. Each change is a compare-and-set on the volatile field, retried
 * until it wins.
 */
package app.future

import app.future.SuspendStates.Companion.STATE_CANCELLED
import app.future.SuspendStates.Companion.STATE_COMPLETED
import app.future.SuspendStates.Companion.STATE_REG
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CancellableContinuation

internal class SuspendState<R>() : CancelHandlerBase(), PairPredicate<R>, Waiter {

    class SuspendedMarker

    @Volatile
    private var state: Any? = STATE_REG

    /** 返回 3 表示已完成，2 表示已取消，1 表示已加入等待列表 */
    fun tryAddWaiter(element: Any?): Int {
        while (true) {
            // A continuation in the state is spun over until it changes. Completed or a
            // SuspendedMarker reports 3 and cancelled reports 2, with nothing written.
            when (val current = @Suppress("DEPRECATION") STATE_UPDATER[this]) {
                is CancellableContinuation<*> -> continue
                STATE_COMPLETED, is SuspendedMarker -> return 3
                STATE_CANCELLED -> return 2
                STATE_REG -> {
                    // The first waiter turns the sentinel into a one-element list. Later waiters
                    // build a new list with the element appended, so a list already read is never
                    // mutated.
                    val updated = listOf(element)
                    if (@Suppress("DEPRECATION") STATE_UPDATER.compareAndSet(this, current, updated))
                        return 1
                    continue // CAS 失败：重新读取状态并重试
                }
                is List<*> -> {
                    val updated = current + element
                    if (@Suppress("DEPRECATION") STATE_UPDATER.compareAndSet(this, current, updated))
                        return 1
                    continue // CAS 失败：重新读取状态并重试
                }
                else -> error("Unexpected state: $current")
            }
        }
    }
    override fun test(first: Any?, second: Any?): Boolean =
        tryAddWaiter(first) == 1

    override fun invokeUntyped(cause: Any?): Any? {
        // A cause that is not a Throwable fails this cast with ClassCastException.
        invoke(cause as Throwable)
        return Unit
    }

    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {

    }

    override fun invoke(cause: Throwable) {
        while (true) { // CAS 循环
            val current = @Suppress("DEPRECATION") STATE_UPDATER[this]
            // Cancellation replaces any state except completed, including a list of waiters.
            if (current === STATE_COMPLETED) return
            val updated = STATE_CANCELLED
            if (@Suppress("DEPRECATION") STATE_UPDATER.compareAndSet(this, current, updated)) {
                return
            }
            // CAS 失败：重新读取状态并重试
        }
    }

    companion object {
        /**
         * The updater looks the field up by the name "state", so that field must keep its name and
         * stay volatile.
         */
        private val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SuspendState::class.java,
            Any::class.java, "state"
        )
    }
}
