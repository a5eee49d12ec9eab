package util;

/** Enum codes as stored in place of enum values: 1 to count. */
public final class OrdinalArrays {
    private OrdinalArrays() {
    }

    public static int[] range(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) codes[i] = i + 1;
        return codes;
    }
}
