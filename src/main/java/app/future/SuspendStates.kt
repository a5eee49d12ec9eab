/*
 * Holds the three state sentinels read by SuspendState. As an object constructor, it returns a new
 * empty TreeMap on every construct call.
 */
package app.future

import com.google.android.gms.ads.internal.util.zzbv
import com.google.gson.internal.ObjectConstructor
import java.util.TreeMap

internal class SuspendStates : zzbv, ObjectConstructor<Any> {
    override fun construct(): Any {
        return TreeMap<Any?, Any?>()
    }

    companion object {
        val STATE_REG = Symbol("STATE_REG")
        val STATE_COMPLETED = Symbol("STATE_COMPLETED")
        val STATE_CANCELLED = Symbol("STATE_CANCELLED")
    }
}
