package checks;

import java.util.Arrays;

/** The null-check helpers the Kotlin compiler's Intrinsics use, for code that copies them. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Drops the frames up to and including the last one of classNameToDrop from the trace. */
    public static <T extends Throwable> T sanitizeStackTrace(String classNameToDrop, T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIntrinsic = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) lastIntrinsic = i;
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        return throwable;
    }
}
