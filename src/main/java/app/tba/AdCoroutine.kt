package app.tba

import json.EventPayload
import json.JsonNode
import json.JsonConverter
import com.r.h.hr.heartrate.tba.generic
import com.r.h.hr.heartrate.tba.improper

object AdCoroutine {
    suspend fun ad(event: improper) {
        val adapter = JsonConverter()
        val generic = generic()
        // Copies the shared fields into an editable payload.
        val payload = adapter.fromTree(
            EventPayload::class.java,
            adapter.toTree(generic)
        ) as EventPayload
        // The event is nested as one object under "improper" rather than merged into the shared
        // fields.
        payload.add(
            "improper",
            adapter.fromTree(
                EventPayload::class.java,
                adapter.toTree(event)
            ) as JsonNode
        )
        val json = payload.toString()

        EventTracker.sendRequest(json)
    }
}
