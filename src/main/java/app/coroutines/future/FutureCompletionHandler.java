/*
 * Adapts a coroutine job to the androidx callback-to-future bridge: attachCompleter builds a
 * CompleterNotifier from the completer and the job, and registers it through invokeOnCompletion so
 * it is invoked once the job finishes.
 */
package app.coroutines.future;

import kotlin.jvm.internal.Intrinsics;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class FutureCompletionHandler implements CallbackToFutureAdapter.Resolver {
    public final Job future;
    public final Object result;

    public FutureCompletionHandler(final Deferred future, final Object result) {
        this.future = future;
        this.result = result;
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer continuation) {
        Intrinsics.checkNotNullParameter(future, "$this_asListenableFuture");
        future.invokeOnCompletion(new CompleterNotifier(continuation, future));
        // The stored result goes back to the adapter unchanged as the return value of
        // attachCompleter.
        return result;
    }
}
