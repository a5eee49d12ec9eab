package app.sql.adapters;

import java.sql.Date;

import vvvVWH.vvVvVVVvV_2;

/**
 * The subclass fixes java.sql.Date as its superclass type argument, which reflection can read at
 * runtime.
 */
public final class DateTypeToken extends vvVvVVVvV_2<Date> {
    public DateTypeToken() {
    }
}
