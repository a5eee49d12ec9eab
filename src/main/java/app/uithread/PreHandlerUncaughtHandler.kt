/*
 * Coroutine exception handler that, on API 26 and 27 only, hands the exception to the thread's
 * uncaught exception pre-handler, looked up by reflection once and then cached.
 */
package app.uithread

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 委托UncaughtExceptionPreHandler.
 *
 * 仅在SDK 26~27上将协程异常交给Thread的UncaughtExceptionPreHandler处理,
 * 该方法通过反射查找, 结果缓存在[_preHandler]中.
 */
internal class PreHandlerUncaughtHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val preHandler = this._preHandler
            val method = if (preHandler !== this) {
                preHandler as Method?
            } else {
                try {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf {
                            // Only a public static method is kept, as it is invoked with a null
                            // receiver.
                            Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                        }
                } catch (th: Throwable) {
                    null
                }.also { this._preHandler = it }
            }
            // A null method or a result that isn't an UncaughtExceptionHandler leaves pre null, so
            // nothing happens.
            val pre = (method?.invoke(null) as? Thread.UncaughtExceptionHandler)
            pre?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
