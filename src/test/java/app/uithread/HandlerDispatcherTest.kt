/*
 * Checks that HandlerDispatcher runs coroutines through its Handler. A launched block waits for
 * the looper, and a delay resumes only after the looper's clock has moved by that delay.
 * Cancelling a suspended job removes its pending resume.
 */
package app.uithread

import android.os.Handler
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlerDispatcherTest {
    @Test
    fun runsBlocksAndDelayedResumesOnItsHandlerAndDropsCancelledOnes() {
        val looper = shadowOf(Looper.getMainLooper())
        val dispatcher = HandlerDispatcher(Handler(Looper.getMainLooper()))
        val steps = mutableListOf<String>()
        GlobalScope.launch(dispatcher) { steps += "started"; delay(1_000); steps += "resumed" }
        // Nothing has run yet, because dispatching posts to the handler rather than running the
        // block inline.
        assertEquals(emptyList<String>(), steps)
        looper.idle()
        assertEquals(listOf("started"), steps)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("started", "resumed"), steps)

        val job = GlobalScope.launch(dispatcher) { delay(5_000); steps += "late" }
        looper.idle()
        job.cancel()
        looper.idle()
        // A zero next task time means the looper holds no scheduled task, so the cancelled job's
        // 5_000 ms resume was removed.
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }
}
