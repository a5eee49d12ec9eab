/*
 * Holds a Kotlin-style null-parameter check and lookups for two code sets: twelve zone labels and
 * five state names.
 */
package app.heartrate.hrm;

import checks.NullChecks;
import util.OrdinalArrays;

public final class ZoneEnumHelpers {
    // Throws a NullPointerException naming the first caller outside NullChecks
    public static void throwParameterIsNull(int i, String str) {
        // Only i equal to 0 counts as a null parameter; any other value returns without throwing.
        if (i != 0) return;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = NullChecks.class.getName();
        int frame = 0;
        // The first loop skips frames until it reaches one that belongs to NullChecks. The second
        // loop moves past every consecutive NullChecks frame, so frame ends on the method that
        // called in.
        while (!stackTrace[frame].getClassName().equals(name)) {
            frame++;
        }
        while (stackTrace[frame].getClassName().equals(name)) {
            frame++;
        }
        StackTraceElement stackTraceElement = stackTrace[frame];
        NullPointerException nullPointerException = new NullPointerException(new StringBuilder("Parameter specified as non-null is null: method ").append(stackTraceElement.getClassName()).append(".").append(stackTraceElement.getMethodName()).append(", parameter ").append(str).toString());
        NullChecks.sanitizeStackTrace(NullChecks.class.getName(), nullPointerException);
        throw nullPointerException;
    }

    public static int[] values() {
        // Twelve matches the codes 1 to 12 that zoneName accepts.
        return OrdinalArrays.range(12);
    }

    public static String zoneName(int code) {
        if (code == 1) return "Very Low";
        if (code == 2) return "Low";
        if (code == 3) return "Normal";
        if (code == 4) return "High";
        if (code == 5) return "Very High";
        if (code == 6) return "Preparation";
        if (code == 7) return "Warm Up";
        if (code == 8) return "Fat Burning";
        if (code == 9) return "Aerobic";
        if (code == 10) return "Anaerobic";
        if (code == 11) return "MaximumEffort";
        // Code 12 maps to "Unknown"; any other code, including 0, throws NullPointerException
        // through throw null.
        if (code != 12) throw null;
        return "Unknown";
    }

    public static String stateName(int code) {
        if (code == 1) return "UNKNOWN";
        if (code == 2) return "INACTIVE";
        if (code == 3) return "METERING";
        if (code == 4) return "CONVERGED";
        if (code == 5) return "LOCKED";
        // Unlike zoneName, this method does not throw: unmatched codes return the text "null".
        return "null";
    }
}
