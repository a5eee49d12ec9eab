/*
 * Wraps android.util.Log under one tag: info and log are aliases of i, error is an alias of e, and
 * @JvmStatic lets Java call them as static methods.
 */
package logging

import android.util.Log

/** The app's debug log, under the tag "heart-rate". */
object AppLog {
    @JvmStatic
    fun i(msg: String) {
        Log.i("heart-rate", msg)
    }

    @JvmStatic
    fun info(msg: String) = i(msg)

    @JvmStatic
    fun log(msg: String) = i(msg)

    @JvmStatic
    fun e(msg: String, t: Throwable? = null) {
        Log.e("heart-rate", msg, t)
    }

    @JvmStatic
    fun error(msg: String, t: Throwable? = null) = e(msg, t)
}
