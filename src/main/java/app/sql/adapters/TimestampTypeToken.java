/*
 * Gson type token that captures java.sql.Timestamp as a generic type.
 */
package app.sql.adapters;

import java.sql.Timestamp;

import com.google.gson.reflect.TypeToken;

public final class TimestampTypeToken extends TypeToken<Timestamp> {
    public TimestampTypeToken() {
    }
}
