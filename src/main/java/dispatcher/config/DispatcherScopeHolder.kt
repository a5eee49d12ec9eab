package dispatcher.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds a long-lived coroutine scope built from a job and a dispatcher.
 */
object DispatcherScopeHolder {
    @JvmField
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
