/*
 * Runs a local TrackingServer on the port of the app's tba_url and checks what EventTracker sends.
 * At app start two requests are expected: a /cloak call carrying the session id in its hadrian
 * query parameter, after which cloak_record in MMKV is "1", then a POST to /tba whose clergy field
 * is inspect. A tracked event then becomes a third request whose body has the event name in
 * clergy, the given parameters in hawk and the same session id in hadrian.
 */
package app.tba

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.heart.rat.detection.record.R
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tba.TrackingServer

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    /**
     * Polls every 20 ms for up to 10 seconds until the server has seen count requests, then
     * asserts, so a timeout fails with the actual number in the message.
     */
    private fun awaitRequests(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (server.requests.size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("expected $count requests, got ${server.requests.size}", server.requests.size >= count)
    }

    @Test
    fun startSendsCloakAndSessionThenEventsCarryTheSharedFields() {
        assertEquals(server.address() + "/tba", RuntimeEnvironment.getApplication().getString(R.string.tba_url))
        awaitRequests(2)
        val (cloak, session) = server.requests
        assertEquals("/cloak", cloak.path)
        assertTrue(cloak.query.contains("hadrian=${EventTracker.sessionId}"))
        assertEquals("1", MMKV.defaultMMKV().decodeString("cloak_record"))
        assertEquals("POST" to "/tba", session.method to session.path)
        assertEquals("inspect", JsonParser.parseString(session.body).asJsonObject["clergy"].asString)

        EventTracker.track("hr_ad_chance", JsonObject().apply { addProperty("place", "hr_launch") })
        awaitRequests(3)
        val event = JsonParser.parseString(server.requests[2].body).asJsonObject
        assertEquals("hr_ad_chance", event["clergy"].asString)
        assertEquals("hr_launch", event["hawk"].asJsonObject["place"].asString)
        assertEquals(EventTracker.sessionId, event["hadrian"].asString)
    }

    companion object {
        // Up before the app starts, on the port of the app's tba_url setting.
        private lateinit var server: TrackingServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = TrackingServer(8088)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
