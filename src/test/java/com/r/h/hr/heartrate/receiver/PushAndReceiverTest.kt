package com.r.h.hr.heartrate.receiver

import android.content.ComponentName
import android.content.Intent
import com.r.h.hr.heartrate.service.FCMService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushAndReceiverTest {
    @Test
    fun pushServiceAndReceiverAreRegistered() {
        val app = RuntimeEnvironment.getApplication()
        val push = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        )
        assertEquals(listOf(FCMService::class.java.name), push.map { it.serviceInfo.name })
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, HRReceiver::class.java), 0)
        assertEquals(HRReceiver::class.java.name, receiver.name)
    }
}
