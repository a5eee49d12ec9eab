package com.r.h.hr.heartrate.activity.s

import ads.AdDismissListener
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.heartrate.databinding.CheckItemBinding
import app.heartrate.defaults.PageDefaults
import app.heartrate.ui.BpClickListener
import app.ui.listeners.CheckChangeListener
import app.ui.listeners.StartAdClickListener
import base.BaseActivity
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.g.GActivity
import com.r.h.hr.heartrate.activity.l.LgActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import com.r.h.hr.heartrate.activity.p.PmActivity
import com.tencent.mmkv.MMKV

// Start page
// The terms must be agreed before Start; Start may show the new-user interstitial, then the next page opens
class SActivity : BaseActivity(), AdDismissListener {
    companion object {
        const val DEFAULT_INDEX = 0
        const val STATIC_INIT = 0
    }

    lateinit var binding: CheckItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.s_activity, null) as ConstraintLayout
        binding = CheckItemBinding(
            view,
            view.findViewById(R.id.check_box),
            view.findViewById(R.id.title_text),
            view.findViewById(R.id.action_button),
            view.findViewById(R.id.description_text)
        )
        setContentView(view)

        binding.checkBox.setOnCheckedChangeListener(CheckChangeListener(binding))
        binding.actionButton.isEnabled = binding.checkBox.isChecked
        binding.actionButton.setOnClickListener(StartAdClickListener(binding, this))
        // The terms link
        binding.descriptionText.setOnClickListener(BpClickListener(this, 1))
    }

    override fun onAdDismissed(param: String?) {
        goToNextPage()
    }

    fun goToNextPage() {
        // The start page is done once agreed
        MMKV.defaultMMKV().encode("empty_data", false)
        val locale = MMKV.defaultMMKV().decodeString("config_locale")
        startActivity(
            Intent(
                this,
                when {
                    locale.isNullOrBlank() && PageDefaults.defaultPage.showLanguagePage -> LgActivity::class.java
                    MMKV.defaultMMKV().decodeBool("page_guide", true) &&
                        PageDefaults.defaultPage.showConcisePage -> GActivity::class.java
                    MMKV.defaultMMKV().decodeBool("permission_declare", true) &&
                        PageDefaults.defaultPage.showCameraPage -> PmActivity::class.java
                    else -> MActivity::class.java
                }
            )
        )
        finish()
    }
}
