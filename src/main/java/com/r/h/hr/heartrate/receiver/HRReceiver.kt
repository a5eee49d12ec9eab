/*
 * Declares a broadcast receiver whose onReceive ignores every intent and does nothing.
 */
package com.r.h.hr.heartrate.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HRReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
