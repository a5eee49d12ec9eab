/*
 * Serializes java.sql.Timestamp through whichever adapter Gson holds for java.util.Date, so
 * timestamps take the same JSON form as plain dates. The factory builds the adapter when asked;
 * writing hands the timestamp on unchanged, and reading turns the parsed Date back into a
 * Timestamp.
 */
package app.sql.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TimestampTypeAdapter extends TypeAdapter {
    // Serves java.sql.Timestamp by delegating to the adapter for java.util.Date
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson converter, TypeToken<T> token) {
            // Exact raw-type match: subclasses of Timestamp and every other type get null, which
            // lets Gson try its other factories.
            if (token.getRawType() == Timestamp.class) {
                TypeAdapter dateAdapter = converter.getAdapter(TypeToken.get(Date.class));
                return (TypeAdapter<T>) new TimestampTypeAdapter(dateAdapter);
            }
            return null;
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    public TimestampTypeAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Timestamp timestamp = (Timestamp) obj;
        // Timestamp extends java.util.Date, so the Date adapter takes it without conversion.
        this.dateAdapter.write(jsonWriter, timestamp);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A null Date gives null; otherwise the millisecond value is copied, e.g. getTime() of
        // 1000 gives new Timestamp(1000).
        Date timestamp = this.dateAdapter.read(jsonReader);
        if (timestamp != null) {
            return new Timestamp(timestamp.getTime());
        }
        return null;
    }
}
