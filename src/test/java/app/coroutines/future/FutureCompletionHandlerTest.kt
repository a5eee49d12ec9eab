/*
 * Wires a FutureCompletionHandler as the resolver of a CallbackToFutureAdapter future and checks
 * that the future mirrors its CompletableDeferred. The future stays pending while the job runs,
 * then holds the value, the failure or the cancellation the job ends with.
 */
package app.coroutines.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FutureCompletionHandlerTest {
    /**
     * The handler is built for a String job, so it is cast to the resolver type getFuture expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun futureOf(job: CompletableDeferred<String>) = CallbackToFutureAdapter.getFuture(
        FutureCompletionHandler(job, "tag") as CallbackToFutureAdapter.Resolver<Any?>)

    @Test
    fun theFutureCompletesFailsOrCancelsWithItsJob() {
        val done = CompletableDeferred<String>()
        val future = futureOf(done)
        assertFalse(future.isDone)
        done.complete("value")
        assertEquals("value", future.get())

        val failed = CompletableDeferred<String>()
        val failing = futureOf(failed)
        failed.completeExceptionally(IOException("broken"))
        // get wraps the job's failure in an ExecutionException, so the original IOException is
        // found as its cause.
        assertTrue((runCatching { failing.get() }.exceptionOrNull() as ExecutionException).cause is IOException)

        val cancelled = CompletableDeferred<String>()
        val cancelling = futureOf(cancelled)
        cancelled.cancel()
        assertTrue(cancelling.isCancelled)
    }
}
