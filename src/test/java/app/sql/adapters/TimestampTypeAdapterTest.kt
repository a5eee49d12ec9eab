/*
 * Checks that SqlTypeAdapters.timestampFactory makes Gson return a TimestampTypeAdapter for
 * Timestamp. That adapter must write the same JSON Gson writes for a Date with the same
 * milliseconds, and read it back as an equal Timestamp.
 */
package app.sql.adapters

import com.google.gson.GsonBuilder
import java.sql.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimestampTypeAdapterTest {
    @Test
    fun timestampsGoThroughTheDateAdapterBothWays() {
        val gson = GsonBuilder().registerTypeAdapterFactory(SqlTypeAdapters.timestampFactory).create()
        val adapter = gson.getAdapter(TimestampTypeToken())
        assertTrue(adapter is TimestampTypeAdapter)
        val time = Timestamp(1_700_000_000_000L)
        val json = adapter.toJson(time)
        assertEquals(gson.toJson(java.util.Date(time.time)), json)
        assertEquals(time, adapter.fromJson(json))
    }
}
