package com.r.h.hr.heartrate.activity.p

import android.content.Intent
import com.hjq.permissions.OnPermissionCallback
import com.r.h.hr.heartrate.activity.m.MActivity
import com.tencent.mmkv.MMKV

/**
 * The permission page's answer: granted or not, the page is done and home opens.
 */
class PmCallback(private val activity: PmActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        toHome()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        toHome()
    }

    private fun toHome() {
        MMKV.defaultMMKV().encode("permission_declare", false)
        activity.startActivity(Intent(activity, MActivity::class.java))
        activity.finish()
    }
}
