package app.sql.adapters;

import WHWhvVvvv.hRWVvhvV_2;

public final class SqlTypeAdapters {
    public static hRWVvhvV_2 timestampFactory;
    public static final boolean sqlTypesSupported;
    public static hRWVvhvV_2 dateFactory = null;
    public static hRWVvhvV_2 timeFactory = null;

    static {
        // java.sql may be missing on some platforms
        boolean supported = false;
        // ClassNotFoundException leaves the flag false.
        try {
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException unused) {
        }
        sqlTypesSupported = supported;
        // When java.sql is missing, all three factories stay null, so anyone registering them has
        // to check for null first.
        if (sqlTypesSupported) {
            dateFactory = DateTypeAdapter.FACTORY;
            timeFactory = SqlTimeTypeAdapter.FACTORY;
            timestampFactory = TimestampTypeAdapter.FACTORY;
        } else {
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
