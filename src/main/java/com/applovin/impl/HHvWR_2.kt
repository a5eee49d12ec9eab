package com.applovin.impl

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** The analytics logger: WWR(name) hands it out for the event name, rR(params, name) logs the event. */
class HHvWR_2 {
    fun rR(params: Bundle, name: String) = Firebase.analytics.logEvent(name, params)

    companion object {
        @JvmStatic
        fun WWR(name: String) = HHvWR_2()
    }
}
