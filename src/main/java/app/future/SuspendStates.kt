package app.future

import com.google.android.gms.ads.internal.util.zzbv
import com.google.android.gms.internal.ads.VWW_2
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
        val STATE_REG = VWW_2("STATE_REG")
        val STATE_COMPLETED = VWW_2("STATE_COMPLETED")
        val STATE_CANCELLED = VWW_2("STATE_CANCELLED")
    }
}
