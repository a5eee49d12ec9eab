/*
 * Checks that ThrowingHandler.handleError throws the very HandlerException it receives; assertSame
 * compares identity, so a wrapped exception would fail.
 */
package app.errors

import handler.HandlerException
import org.junit.Assert.assertSame
import org.junit.Test

class ThrowingHandlerTest {
    @Test
    fun everyErrorIsRethrownUnchanged() {
        val error = HandlerException("bad file")
        assertSame(error, runCatching { ThrowingHandler<String>().handleError(error) }.exceptionOrNull())
    }
}
