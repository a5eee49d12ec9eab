/*
 * A coroutine dispatcher that posts work to one Android Handler, plus an immediate variant that
 * runs inline when already on that handler's looper.
 */
package app.uithread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Runs coroutine blocks on [handler]'s thread (the shape of kotlinx-coroutines-android's HandlerContext, which is
 * internal there). Delayed resumes post a [DispatchRunnable] and drop it through [CancelOnError] on cancellation.
 */
@OptIn(InternalCoroutinesApi::class)
internal class HandlerDispatcher(
    val handler: Handler,
    private val invokeImmediately: Boolean = false,
) : AbstractDispatcher() {

    /**
     * Built once, on first use, and shares the same handler; a dispatcher that is already
     * immediate returns itself.
     */
    override val immediate: HandlerDispatcher by lazy {
        if (invokeImmediately) this else HandlerDispatcher(handler, true)
    }

    /**
     * A plain dispatcher always posts; the immediate one posts only when the caller is on another
     * looper.
     */
    override fun isDispatchNeeded(context: CoroutineContext) =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // post returns false once the looper is quitting, so the block would never run; throwing
        // makes that loss visible.
        if (!handler.post(block)) throw IllegalStateException("$handler is no longer running")
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = DispatchRunnable(continuation, this)
        // Clamped to 0..Long.MAX_VALUE/2, so a negative delay runs at once and a huge one can't
        // overflow when the handler adds it to the uptime clock.
        handler.postDelayed(task, timeMillis.coerceIn(0, MAX_DELAY))
        continuation.invokeOnCancellation(CancelOnError(this, task))
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        handler.postDelayed(block, timeMillis.coerceIn(0, MAX_DELAY))
        // Disposing removes the pending block, so a cancelled timeout never runs.
        return DisposableHandle { handler.removeCallbacks(block) }
    }

    override fun toString() = if (invokeImmediately) "$handler.immediate" else handler.toString()

    private companion object {
        const val MAX_DELAY = Long.MAX_VALUE / 2
    }
}
