package com.r.h.hr.heartrate.activity.s

import android.os.Bundle
import app.heartrate.databinding.ToolbarGridBinding
import app.heartrate.ui.MultiActionClickListener
import app.ui.listeners.CloseClickListener
import app.ui.listeners.NavigationClickListener
import app.ui.listeners.OpenLgcClickListener
import app.ui.listeners.OpenWebClickListener
import base.BaseActivity
import com.heart.rat.detection.record.R

// Settings page
// Opens the about page, the language page and the web links; the icon closes it
class SetActivity : BaseActivity() {
    companion object {
        const val STATIC_INIT = 0
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ToolbarGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_activity)
        binding = ToolbarGridBinding(
            findViewById(R.id.scontainer),
            findViewById(R.id.tcontainer),
            findViewById(R.id.close),
            findViewById(R.id.ccontainer),
            findViewById(R.id.about),
            findViewById(R.id.language),
            findViewById(R.id.translate),
            findViewById(R.id.privacy)
        )
        applyWindowInsets(findViewById(R.id.scontainer), binding.firstRow)
        binding.iconImage.setOnClickListener(CloseClickListener(this, 0))
        binding.secondRow.setOnClickListener(NavigationClickListener(this, 0))
        binding.thirdRow.setOnClickListener(OpenLgcClickListener(this, 0))
        binding.fourthRow.setOnClickListener(OpenWebClickListener(this, 0))
        binding.fifthRow.setOnClickListener(MultiActionClickListener(this, 1))
    }
}
