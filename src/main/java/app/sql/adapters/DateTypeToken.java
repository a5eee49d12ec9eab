/*
 * Gson type token that captures java.sql.Date as a generic type.
 */
package app.sql.adapters;

import java.sql.Date;

import com.google.gson.reflect.TypeToken;

public final class DateTypeToken extends TypeToken<Date> {
    public DateTypeToken() {
    }
}
