package com.r.h.hr.heartrate.activity.p

import android.Manifest
import android.os.Bundle
import android.view.View
import app.bg.activity.MenuClickListener
import base.BaseActivity
import com.heart.rat.detection.record.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

// Permission page
// Tells why the camera is needed; its button asks for the camera permission, then home opens
class PmActivity : BaseActivity() {
    companion object {
        const val STABLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pm_activity)
        findViewById<View>(R.id.button).setOnClickListener(MenuClickListener(this, 1))
    }

    fun startAction(callback: OnPermissionCallback) {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(callback)
    }
}
