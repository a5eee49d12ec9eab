/*
 * Checks that MeasurementBridge passes calls through to a MeasurementClient made with app id
 * 1:app. An event logged while a listener is registered reaches it with its origin, name and
 * timestamp, and one logged after unregistering does not. A conditional property set from a bundle
 * shows in getUserProperties and is gone from the conditional list once cleared, and the app id
 * comes back unchanged.
 */
package analytics.bridge

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementBridgeTest {
    @Test
    fun eventsListenersAndConditionalPropertiesGoThroughToTheClient() {
        val bridge = MeasurementBridge(MeasurementClient("1:app"))
        val heard = mutableListOf<String>()
        val listener = object : OnEventListener {
            override fun onEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long) { heard += "$origin/$name/$timestamp" }
        }
        bridge.registerOnMeasurementEventListener(listener)
        bridge.logEvent("app", "open", Bundle(), 5L)
        bridge.unregisterOnMeasurementEventListener(listener)
        bridge.logEvent("app", "ignored", Bundle())
        assertEquals(listOf("app/open/5"), heard)

        bridge.setConditionalUserProperty(Bundle().apply { putString("name", "tier"); putString("value", "gold") })
        assertEquals(mapOf("tier" to "gold"), bridge.getUserProperties(null, null, false))
        bridge.clearConditionalUserProperty("tier", null, null)
        assertTrue(bridge.getConditionalUserProperties(null, null).isEmpty())
        assertEquals("1:app", bridge.getAppId())
    }
}
