/*
 * Tests a DeferringNativeBridge whose real NativeSessionBridge arrives later through a Firebase
 * Deferred. Before arrival, the bridge reports not ready and hands out its NO_OP session while
 * remembering openSession calls. Once the Deferred is provided, the remembered open reaches the
 * real bridge and later queries pass through to it.
 */
package app.crashlytics.bridge

import com.google.firebase.inject.Deferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionData

@RunWith(RobolectricTestRunner::class)
class DeferringNativeBridgeTest {
    /**
     * A Deferred that keeps every handler it is given and calls them only when provide is invoked,
     * so the test decides when the bridge arrives.
     */
    private class Later<T> : Deferred<T> {
        val handlers = mutableListOf<Deferred.DeferredHandler<T>>()
        override fun whenAvailable(handler: Deferred.DeferredHandler<T>) {
            handlers += handler
        }
        fun provide(value: T) = handlers.forEach { it.handle { value } }
    }

    /**
     * Records each opened session id so the replayed open can be counted.
     */
    private class Native : NativeSessionBridge {
        val opened = mutableListOf<String>()
        override fun isReady() = true
        override fun getSession(sessionId: String) = object : SessionHandle {}
        override fun openSession(sessionId: String, generator: String, startedAtSeconds: Long, sessionData: SessionData) {
            opened += sessionId
        }
        override fun isSessionOpen(sessionId: String) = sessionId in opened
    }

    @Test
    fun opensAreReplayedOnceTheNativeBridgeArrives() {
        val later = Later<NativeSessionBridge>()
        val bridge = DeferringNativeBridge(later)
        bridge.openSession("s1", "gen", 1L, SessionData())
        assertFalse(bridge.isReady())
        assertSame(DeferringNativeBridge.NO_OP, bridge.getSession("s1"))

        val native = Native()
        later.provide(native)

        assertTrue(bridge.isReady())
        // The single entry shows the queued open was replayed exactly once.
        assertEquals(listOf("s1"), native.opened)
        assertTrue(bridge.isSessionOpen("s1"))
    }
}
