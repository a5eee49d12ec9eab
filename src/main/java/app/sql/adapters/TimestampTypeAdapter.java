package app.sql.adapters;

import WHWhvVvvv.RHVW_2;
import WHWhvVvvv.WVH_2;
import WHWhvVvvv.hRWVvhvV_2;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import vrVRvvV.WWR_2;
import vrVRvvV.rR_2;

public final class TimestampTypeAdapter extends WVH_2 {
    // Serves java.sql.Timestamp by delegating to the adapter for java.util.Date
    public static final hRWVvhvV_2 FACTORY = new hRWVvhvV_2() {
        @Override
        public final <T> WVH_2<T> rR(RHVW_2 converter, TypeToken<T> token) {
            // Only the exact Timestamp class matches, so subclasses and every other type get null
            // from this factory.
            if (token.getRawType() == Timestamp.class) {
                WVH_2 dateAdapter = converter.vvVH(TypeToken.get(Date.class));
                return (WVH_2<T>) new TimestampTypeAdapter(dateAdapter);
            }
            return null;
        }
    };
    public final WVH_2<Date> dateAdapter;

    public TimestampTypeAdapter(WVH_2 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final void WWR(WWR_2 jsonWriter, Object obj) throws IOException {
        // The cast throws ClassCastException for anything that is not a Timestamp. A Timestamp is
        // a Date, so it goes to the Date adapter unchanged.
        Timestamp timestamp = (Timestamp) obj;
        this.dateAdapter.WWR(jsonWriter, timestamp);
    }

    @Override
    public final Object rR(rR_2 jsonReader) throws IOException {
        // A null result stays null. Otherwise the value is rebuilt from getTime() milliseconds, so
        // any sub-millisecond nanos are lost on the way in.
        Date timestamp = this.dateAdapter.rR(jsonReader);
        if (timestamp != null) {
            return new Timestamp(timestamp.getTime());
        }
        return null;
    }
}
