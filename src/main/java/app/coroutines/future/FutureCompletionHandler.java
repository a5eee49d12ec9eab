package app.coroutines.future;

import kotlin.jvm.internal.Intrinsics;

import futures.Continuations;

import jobs.CancellableResult;
import jobs.FutureSource;

public final class FutureCompletionHandler implements Continuations.ContinuationBlock {
    public final FutureSource future;
    public final Object result;

    public FutureCompletionHandler(final CancellableResult future, final Object result) {
        this.future = future;
        this.result = result;
    }

    /**
     * A CompleterNotifier for the continuation is attached to the future, and result is returned
     * at once without waiting.
     */
    @Override
    public final Object resume(final Continuations.ContinuationHandle continuation) {
        // This fails before any callback is attached if future is null.
        Intrinsics.checkNotNullParameter(future, "$this_asListenableFuture");
        future.onCompletion(new CompleterNotifier(continuation, future));
        return result;
    }
}
