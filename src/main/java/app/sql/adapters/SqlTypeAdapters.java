/*
 * Detects once, at class load, whether java.sql classes exist and publishes Gson adapter factories
 * for the SQL date, time and timestamp types to match.
 */
package app.sql.adapters;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

public final class SqlTypeAdapters {
    public static TypeAdapterFactory timestampFactory;
    public static final boolean sqlTypesSupported;
    public static TypeAdapterFactory dateFactory = null;
    public static TypeAdapterFactory timeFactory = null;

    static {
        // java.sql may be missing on some platforms
        boolean supported = false;
        try {
            // Loading java.sql.Date by name is the probe; a ClassNotFoundException leaves
            // supported false.
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException unused) {
        }
        sqlTypesSupported = supported;
        // When unsupported, all three factories stay null, so callers must test sqlTypesSupported
        // or null before registering them.
        if (sqlTypesSupported) {
            dateFactory = SqlTypesSupport.DATE_FACTORY;
            timeFactory = SqlTypesSupport.TIME_FACTORY;
            timestampFactory = TimestampTypeAdapter.FACTORY;
        } else {
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
