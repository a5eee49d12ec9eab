/*
 * Holds a main-looper HandlerDispatcher, left null if building it throws, and a volatile
 * Choreographer slot. createHandler tries for an asynchronous Handler: through the static
 * createAsync factory on API 28 and up, otherwise through the hidden constructor with the async
 * flag set to true.
 */
package app.uithread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * 主线程Handler及[android.view.Choreographer]实例封装.
 */
object MainHandlers {

    // 创建失败时为null
    private val mainHandler: AbstractDispatcher? =
        runCatching { HandlerDispatcher(createHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * 创建Handler.
     *
     * 若支持异步消息, 则尝试设置为异步.
     */
    @SuppressLint("DiscouragedPrivateApi")
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without that constructor, a plain synchronous Handler is returned.
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }

}
