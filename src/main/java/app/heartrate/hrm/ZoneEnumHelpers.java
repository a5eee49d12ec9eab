package app.heartrate.hrm;

import checks.NullChecks;
import util.OrdinalArrays;

public final class ZoneEnumHelpers {
    // Throws a NullPointerException naming the first caller outside NullChecks
    public static void throwParameterIsNull(int i, String str) {
        if (i != 0) return;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = NullChecks.class.getName();
        int i2 = 0;
        // Skips up to the NullChecks frames, then past them, so the reported frame is the one that
        // called into NullChecks.
        while (!stackTrace[i2].getClassName().equals(name)) {
            i2++;
        }
        while (stackTrace[i2].getClassName().equals(name)) {
            i2++;
        }
        StackTraceElement stackTraceElement = stackTrace[i2];
        NullPointerException nullPointerException = new NullPointerException(new StringBuilder("Parameter specified as non-null is null: method ").append(stackTraceElement.getClassName()).append(".").append(stackTraceElement.getMethodName()).append(", parameter ").append(str).toString());
        NullChecks.sanitizeStackTrace(NullChecks.class.getName(), nullPointerException);
        throw nullPointerException;
    }

    public static int[] values() {
        return OrdinalArrays.range(12);
    }

    /**
     * Codes run 1..12, the same count values() passes to OrdinalArrays.range. Anything else throws
     * a NullPointerException.
     */
    public static String zoneName(int i) {
        if (i == 1) return "Very Low";
        if (i == 2) return "Low";
        if (i == 3) return "Normal";
        if (i == 4) return "High";
        if (i == 5) return "Very High";
        if (i == 6) return "Preparation";
        if (i == 7) return "Warm Up";
        if (i == 8) return "Fat Burning";
        if (i == 9) return "Aerobic";
        if (i == 10) return "Anaerobic";
        if (i == 11) return "MaximumEffort";
        if (i != 12) throw null;
        return "Unknown";
    }

    /**
     * Out-of-range codes return the string "null" instead of throwing.
     */
    public static String stateName(int i) {
        if (i == 1) return "UNKNOWN";
        if (i == 2) return "INACTIVE";
        if (i == 3) return "METERING";
        if (i == 4) return "CONVERGED";
        if (i == 5) return "LOCKED";
        return "null";
    }
}
