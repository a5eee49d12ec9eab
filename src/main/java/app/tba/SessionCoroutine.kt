package app.tba

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.r.h.hr.heartrate.tba.CommonFields

object SessionCoroutine {
    suspend fun session() {
        val jsonConverter = Gson()
        val commonFields = CommonFields()
        // Round-trips the shared fields through a tree to get an editable payload for the session
        // property.
        val properties = jsonConverter.fromJson(
            jsonConverter.toJsonTree(commonFields),
            JsonObject::class.java
        )
        properties.addProperty(
            "clergy",
            "inspect"
        )
        val json = properties.toString()
        EventTracker.sendRequest(json)
    }
}
