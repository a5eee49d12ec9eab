package app.tba

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.r.h.hr.heartrate.tba.generic
import com.r.h.hr.heartrate.tba.improper

object AdCoroutine {
    suspend fun ad(event: improper) {
        val adapter = Gson()
        val generic = generic()
        // Copies the shared fields into an editable payload.
        val payload = adapter.fromJson(
            adapter.toJsonTree(generic),
            JsonObject::class.java
        )
        // The event is nested as one object under "improper" rather than merged into the shared
        // fields.
        payload.add(
            "improper",
            adapter.fromJson(
                adapter.toJsonTree(event),
                JsonObject::class.java
            )
        )
        val json = payload.toString()

        EventTracker.sendRequest(json)
    }
}
