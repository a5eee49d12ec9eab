/*
 * Runs one ordered scenario. Each step builds a fresh SessionsSettings that sees the stored,
 * remote and manifest state left by earlier steps. Both dispatchers are Unconfined, which starts
 * coroutines in the calling thread.
 */
package sessions

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionsSettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private var remoteRate: Double? = null
    private val taken = mutableListOf<Double>()

    /**
     * remoteRate is read when the remote source is asked, and each value handed to the last
     * argument is appended to taken.
     */
    private fun settings() =
        SessionsSettings(context, Dispatchers.Unconfined, Dispatchers.Unconfined, { remoteRate }, { taken += it })

    private fun overrideLocally(rate: Double) {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putDouble("firebase_sessions_sampling_rate", rate) }
    }

    @Test
    fun samplingRateTakesTheFirstSourceInRange() = runBlocking {
        // With no source set, 1.0 is expected.
        assertEquals(1.0, settings().samplingRate, 0.0)

        remoteRate = 0.25
        settings().updateSettings()
        assertEquals(listOf(0.25), taken)
        remoteRate = null
        // The remote has no answer now: the stored rate is used.
        val restarted = settings().apply { updateSettings() }
        assertEquals(0.25, restarted.samplingRate, 0.0)

        overrideLocally(0.5)
        assertEquals(0.5, settings().apply { updateSettings() }.samplingRate, 0.0)
        overrideLocally(3.0)
        // 3.0 is out of range, so the manifest value is passed over and the stored 0.25 applies
        // again.
        assertEquals(0.25, settings().apply { updateSettings() }.samplingRate, 0.0)
    }
}
