/*
 * Remembers objects whose code threw, in a set backed by a WeakHashMap so entries drop once an
 * object is otherwise unreachable, and can log and send a crash report. report adds entries and
 * isDisabled queries them. Nothing is added unless enabled is true.
 */
package app.crash

import util.ResultUtils
import report.CrashReport
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap
import core.CrashConfig
import core.CrashListener
import core.FeatureFlags

object ErrorReporter {
    val crashedObjects = Collections.newSetFromMap(
        WeakHashMap<Any?, Boolean>()
    )

    var enabled = false

    @JvmStatic fun isDisabled(obj: Any): Boolean {
        return crashedObjects.contains(obj)
    }


    @JvmStatic fun report(obj: Any, e: Throwable) {
        // When disabled, nothing is recorded, so isDisabled returns false for every object.
        if (!enabled) return

        crashedObjects.add(obj)

        val crashListener: HashSet<CrashListener> = CrashConfig.handlers
        if (FeatureFlags.isCrashShieldEnabled) {
            ResultUtils.logThrowable(e)
            CrashReport(e, CrashReport.CrashType.CrashShield).send()
        }
    }
}
