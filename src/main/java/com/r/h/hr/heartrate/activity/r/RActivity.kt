package com.r.h.hr.heartrate.activity.r

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.fragment.BgRecordFragment
import app.ui.fragment.BpRecordFragment
import app.ui.fragment.RecordListFragment
import base.BaseActivity
import com.heart.rat.detection.record.R

// All records of one kind: the extra "record_fragment" names the list
// ("hr_fragment" heart rate, "bp_fragment" blood pressure, "bg_fragment" blood glucose)
class RActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.r_activity)
        applyWindowInsets(findViewById(R.id.rroot), findViewById(R.id.rtitle))
        findViewById<android.view.View>(R.id.rback).setOnClickListener { finish() }
        // A recreated activity keeps the list the fragment manager restored.
        if (savedInstanceState != null) return
        val fragment: Fragment = when (intent.getStringExtra("record_fragment")) {
            "bp_fragment" -> BpRecordFragment()
            "bg_fragment" -> BgRecordFragment()
            else -> RecordListFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.rcontent, fragment).commit()
    }
}
