package dispatcher.config

import WVR.RHVW_2

import rWr.RVhv_2
import rWr.vrvhhrV_2

/**
 * Holds a long-lived coroutine scope built from a job and a dispatcher.
 */
object DispatcherScopeHolder {
    @JvmField
    val scope =
        RVhv_2.rR(RHVW_2.rR().VVv(vrvhhrV_2.WWR))
}
