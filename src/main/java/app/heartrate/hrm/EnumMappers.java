package app.heartrate.hrm;


/**
 * Maps 1-based int codes to and from names. Each parser inverts only the formatter with matching
 * spelling.
 */
public final class EnumMappers {
    /**
     * Out-of-range codes return the literal string "null" instead of throwing.
     */
    public static String statusName(int v) {
        if (v == 1) return "UNKNOWN";
        if (v == 2) return "NONE";
        if (v == 3) return "READY";
        if (v == 4) return "FIRED";
        return "null";
    }

    public static String genderName(int v) {
        if (v == 1) return "Male";
        if (v == 2) return "Women";
        if (v == 3) return "Non-binary gender";
        if (v == 4) return "Other";
        // Any code outside 1..5 throws a NullPointerException.
        if (v != 5) throw null;
        return "Unknown";
    }

    public static String resultName(int v) {
        if (v == 1) return "success";
        if (v == 2) return "cancel";
        if (v != 3) throw null;
        return "error";
    }

    /**
     * Case-sensitive inverse of resultCodeName, not of the lowercase resultName. For example,
     * "CANCEL" gives 2, while null or any other string throws.
     */
    public static int resultCodeOf(String str) {
        if (str == null) throw new NullPointerException("Name is null");
        if (str.equals("SUCCESS")) return 1;
        if (str.equals("CANCEL")) return 2;
        if (str.equals("ERROR")) return 3;
        throw new IllegalArgumentException("No enum constant com.facebook.login.LoginClient.Result.Code." + str);
    }

    /**
     * Differs from genderName only for code 3, which gives "Binary". genderCodeOf parses these
     * labels.
     */
    public static String genderLabel(int v) {
        if (v == 1) return "Male";
        if (v == 2) return "Women";
        if (v == 3) return "Binary";
        if (v == 4) return "Other";
        if (v != 5) throw null;
        return "Unknown";
    }

    /**
     * Case-sensitive inverse of genderLabel, so "Binary" gives 3.
     */
    public static int genderCodeOf(String str) {
        if (str == null) throw new NullPointerException("Name is null");
        if (str.equals("Male")) return 1;
        if (str.equals("Women")) return 2;
        if (str.equals("Binary")) return 3;
        if (str.equals("Other")) return 4;
        if (str.equals("Unknown")) return 5;
        throw new IllegalArgumentException("No enum constant com.r.h.hr.heartrate.activity.hrm.Gender." + str);
    }

    public static String resultCodeName(int v) {
        if (v == 1) return "SUCCESS";
        if (v == 2) return "CANCEL";
        if (v != 3) throw null;
        return "ERROR";
    }

}
