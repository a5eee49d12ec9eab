package app.tba

import json.EventPayload
import json.JsonConverter
import com.r.h.hr.heartrate.tba.generic

object SessionCoroutine {
    suspend fun session() {
        val jsonConverter = JsonConverter()
        val generic = generic()
        // Round-trips the shared fields through a tree to get an editable payload for the session
        // property.
        val properties = jsonConverter.fromTree(
            EventPayload::class.java,
            jsonConverter.toTree(generic)
        ) as EventPayload
        properties.addProperty(
            "clergy",
            "inspect"
        )
        val json = properties.toString()
        EventTracker.sendRequest(json)
    }
}
