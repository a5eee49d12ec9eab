/*
 * The about screen lays its content under the system bars and closes when its back view is tapped.
 */
package com.r.h.hr.heartrate.activity.a

import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.heart.rat.detection.record.R

// About page, opened from the settings page
class AActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_activity)
        // acontainer gets the bottom inset as padding, and tcontainer gets the top one.
        applyWindowInsets(findViewById(R.id.acontainer), findViewById(R.id.tcontainer))
        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }
}
