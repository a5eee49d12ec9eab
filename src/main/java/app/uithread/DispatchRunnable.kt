/*
 * Runnable posted to a handler that, when run, resumes the stored continuation with Unit in place
 * on the target dispatcher, skipping a second dispatch.
 */
package app.uithread

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * 延迟任务回调.
 *
 */
internal class DispatchRunnable(
    val dispatcher: CancellableContinuation<Unit>,
    val target: HandlerDispatcher,
) : Runnable {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        // 在目标dispatcher上直接恢复协程, 不再次分发
        with(dispatcher) { target.resumeUndispatched(Unit) }
    }
}
