/*
 * Checks that SuspendState accepts waiters while active and answers differently once invokeUntyped
 * has been given a CancellationException: test turns false and tryAddWaiter's answer moves from 1
 * to 2.
 */
package app.future

import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SuspendStateTest {
    @Test
    fun waitersJoinUntilTheStateIsCancelled() {
        val state = SuspendState<Any>()
        assertTrue(state.test("first", null))
        assertEquals(1, state.tryAddWaiter("second"))
        state.invokeUntyped(CancellationException())
        assertFalse(state.test("late", null))
        assertEquals(2, state.tryAddWaiter("late"))
    }
}
