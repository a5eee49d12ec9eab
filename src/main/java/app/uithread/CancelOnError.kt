/*
 * Completion callback removing a pending delayed task from the dispatcher's handler, whatever the
 * error.
 */
package app.uithread

/**
 * 定时任务取消判定.
 *
 */
internal class CancelOnError(
    val owner: HandlerDispatcher,
    val cancelTask: DispatchRunnable,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        owner.handler.removeCallbacks(cancelTask)
    }
}
