/*
 * Clicks PmActivity's button and answers the camera permission request by hand. It then checks
 * that permission_declare in MMKV is stored as false and that MActivity starts.
 */
package com.r.h.hr.heartrate.activity.p

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.m.MActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PmActivityTest {
    @Test
    fun theButtonAsksForTheCameraThenOpensHome() {
        val screen = Robolectric.buildActivity(PmActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.button).performClick()

        // Robolectric records the permission request instead of showing a dialog. The test reads
        // the request code and the permissions, then feeds them back through
        // onRequestPermissionsResult.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The permission is granted on the shadow application as well as in the result array. A
        // permission check made inside the callback therefore also sees it as granted.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )

        // decodeBool is given true as its default, so reading false shows the key was written
        // rather than missing.
        assertFalse(MMKV.defaultMMKV().decodeBool("permission_declare", true))
        assertEquals(MActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
