/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity (AndroidPicker WheelPicker), which Maven Central does not
 * serve (it is published on JitPack only). A date with a time of day; either part may be unset (null).
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

public class DatimeEntity implements Serializable {
    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity now() {
        DatimeEntity entity = new DatimeEntity();
        entity.setDate(DateEntity.today());
        entity.setTime(TimeEntity.now());
        return entity;
    }

    public DateEntity getDate() { return date; }

    public void setDate(DateEntity date) { this.date = date; }

    public TimeEntity getTime() { return time; }

    public void setTime(TimeEntity time) { this.time = time; }

    /** The moment in the default time zone; an unset date is today, an unset time is midnight. */
    public long toTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        DateEntity d = date != null ? date : DateEntity.today();
        c.set(d.getYear(), d.getMonth() - 1, d.getDay());
        if (time != null) {
            c.set(Calendar.HOUR_OF_DAY, time.getHour());
            c.set(Calendar.MINUTE, time.getMinute());
            c.set(Calendar.SECOND, time.getSecond());
        }
        return c.getTimeInMillis();
    }
}
