/*
 * Translates a job's terminal cause into exactly one completer call, so the future ends the way
 * the job did. As a Function1 taking a Throwable and returning Unit, it can be handed over as a
 * completion callback.
 */
package app.coroutines.future;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Hands the job's outcome to the future's completer once the job completes: its value, its cancellation or its
 * failure.
 */
public final class CompleterNotifier implements Function1<Throwable, Unit> {
    public final CallbackToFutureAdapter.Completer completer;
    public final Job job;

    public CompleterNotifier(CallbackToFutureAdapter.Completer completer, Job job) {
        this.completer = completer;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            // The job must be a Deferred that has completed, because its value is read with
            // getCompleted.
            completer.set(((Deferred) job).getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
