package app.tba

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.r.h.hr.heartrate.tba.CommonFields
import com.r.h.hr.heartrate.tba.AdEvent

object AdCoroutine {
    suspend fun ad(event: AdEvent) {
        val adapter = Gson()
        val commonFields = CommonFields()
        // Copies the shared fields into an editable payload.
        val payload = adapter.fromJson(
            adapter.toJsonTree(commonFields),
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
