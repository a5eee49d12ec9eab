package analytics.bridge

import android.os.Bundle
import com.google.android.gms.internal.measurement.zzef
import com.google.android.gms.measurement.internal.zzhg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementBridgeTest {
    @Test
    fun eventsListenersAndConditionalPropertiesGoThroughToTheClient() {
        val bridge = MeasurementBridge(zzef("1:app"))
        val heard = mutableListOf<String>()
        val listener = object : zzhg {
            override fun zza(origin: String?, name: String?, params: Bundle?, timestamp: Long) { heard += "$origin/$name/$timestamp" }
        }
        bridge.zzu(listener)
        bridge.zzt("app", "open", Bundle(), 5L)
        bridge.zzx(listener)
        bridge.zzs("app", "ignored", Bundle())
        assertEquals(listOf("app/open/5"), heard)

        bridge.zzv(Bundle().apply { putString("name", "tier"); putString("value", "gold") })
        assertEquals(mapOf("tier" to "gold"), bridge.zzo(null, null, false))
        bridge.zzq("tier", null, null)
        assertTrue(bridge.zzm(null, null).isEmpty())
        assertEquals("1:app", bridge.zzj())
    }
}
