/*
 * Checks that JsEngineSession asks each engine handed to onReady for a new session and stores it
 * in the SessionHolder, so two calls leave the second session there.
 */
package app.session

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsEngineSessionTest {
    @Test
    fun eachEngineHandedInGivesTheStoreAFreshSession() {
        var opened = 0
        val engine = object : JsEngine { override fun newSession() = "session ${++opened}" }
        val store = SessionHolder()
        val session = JsEngineSession(store)
        session.onReady(engine)
        session.onReady(engine)
        assertEquals("session 2", store.session)
    }
}
