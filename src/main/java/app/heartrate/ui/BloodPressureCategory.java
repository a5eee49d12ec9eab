/*
 * Maps blood pressure category codes 1 through 7 to English display labels, and getLabel simply
 * delegates to labelOf.
 */
package app.heartrate.ui;

public final class BloodPressureCategory {

    public static final String getLabel(int category) {
        return labelOf(category);
    }

    public static String labelOf(int category) {
        if (category == 1) {
            return "Hypotension";
        } else if (category == 2) {
            return "Normal";
        } else if (category == 3) {
            return "Prehypertension";
        } else if (category == 4) {
            return "Stage 1 Hypertension";
        } else if (category == 5) {
            return "Stage 2 Hypertension";
        } else if (category == 6) {
            return "Hypertension";
        } else if (category == 7) {
            return "Unknown";
        }
        // Any code outside 1 to 7, such as 0 or 8, reaches throw null and so raises a
        // NullPointerException.
        throw null;
    }

    /** Throws a ClassCastException unless the value is null. */
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
