package app.future

import com.google.android.gms.ads.internal.util.zzbv
import java.util.TreeMap
import rvvWrV.vHHrhW_2

internal class SuspendStates : zzbv, vHHrhW_2 {
    override fun WWR(): Any {
        return TreeMap<Any?, Any?>()
    }

    companion object {
        /**
         * Distinct marker objects that SuspendState matches against its state field.
         */
        val STATE_REG = Symbol("STATE_REG")
        val STATE_COMPLETED = Symbol("STATE_COMPLETED")
        val STATE_CANCELLED = Symbol("STATE_CANCELLED")
    }
}
