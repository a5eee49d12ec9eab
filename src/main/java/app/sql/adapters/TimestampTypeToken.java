package app.sql.adapters;

import java.sql.Timestamp;

import vvvVWH.vvVvVVVvV_2;

/**
 * The subclass fixes Timestamp as its superclass type argument, which reflection can read at
 * runtime.
 */
public final class TimestampTypeToken extends vvVvVVVvV_2<Timestamp> {
    public TimestampTypeToken() {
    }
}
