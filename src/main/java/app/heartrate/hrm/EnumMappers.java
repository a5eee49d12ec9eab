/*
 * Converts small integer codes to display or constant names and, for two code sets, converts names
 * back to codes. The forward methods test codes from 1 upward. A code with no match either returns
 * the string "null" or reaches throw null, which raises a NullPointerException.
 */
package app.heartrate.hrm;


public final class EnumMappers {
    public static String statusName(int code) {
        if (code == 1) return "UNKNOWN";
        if (code == 2) return "NONE";
        if (code == 3) return "READY";
        if (code == 4) return "FIRED";
        // Any code outside 1 to 4 returns the text "null", not a null reference.
        return "null";
    }

    public static String genderName(int code) {
        if (code == 1) return "Male";
        if (code == 2) return "Women";
        if (code == 3) return "Non-binary gender";
        if (code == 4) return "Other";
        if (code != 5) throw null;
        return "Unknown";
    }

    public static String resultName(int code) {
        if (code == 1) return "success";
        if (code == 2) return "cancel";
        if (code != 3) throw null;
        return "error";
    }

    public static int resultCodeOf(String name) {
        if (name == null) throw new NullPointerException("Name is null");
        // Matching is case-sensitive: "SUCCESS" gives 1, but the "success" that resultName returns
        // throws IllegalArgumentException.
        if (name.equals("SUCCESS")) return 1;
        if (name.equals("CANCEL")) return 2;
        if (name.equals("ERROR")) return 3;
        throw new IllegalArgumentException("No enum constant com.facebook.login.LoginClient.Result.Code." + name);
    }

    public static String genderLabel(int code) {
        if (code == 1) return "Male";
        if (code == 2) return "Women";
        // Only code 3 differs from genderName, and genderCodeOf reverses this method:
        // genderCodeOf(genderLabel(3)) is 3.
        if (code == 3) return "Binary";
        if (code == 4) return "Other";
        if (code != 5) throw null;
        return "Unknown";
    }

    public static int genderCodeOf(String name) {
        if (name == null) throw new NullPointerException("Name is null");
        if (name.equals("Male")) return 1;
        if (name.equals("Women")) return 2;
        if (name.equals("Binary")) return 3;
        if (name.equals("Other")) return 4;
        if (name.equals("Unknown")) return 5;
        throw new IllegalArgumentException("No enum constant com.r.h.hr.heartrate.activity.hrm.Gender." + name);
    }

    /**
     * These upper-case forms are the ones resultCodeOf accepts, so resultCodeOf(resultCodeName(2))
     * is 2.
     */
    public static String resultCodeName(int code) {
        if (code == 1) return "SUCCESS";
        if (code == 2) return "CANCEL";
        if (code != 3) throw null;
        return "ERROR";
    }

}
