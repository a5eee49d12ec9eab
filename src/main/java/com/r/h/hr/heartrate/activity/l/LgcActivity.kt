package com.r.h.hr.heartrate.activity.l

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analysis.adapter.LanguageAdapter
import app.heartrate.databinding.ListBinding
import app.startup.LgcLanguageHandler
import app.startup.LgcScrollAction
import base.BaseActivity
import com.heart.rat.detection.record.R
import com.tencent.mmkv.MMKV
import java.util.Locale

// Language page opened from the settings page
// A pick saves the language and starts the app again in it
class LgcActivity : BaseActivity() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ListBinding
    private lateinit var configAdapter: LanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lgc_activity)
        binding = ListBinding(
            findViewById(R.id.lcontainer),
            findViewById(R.id.back),
            findViewById(R.id.tcontainer),
            findViewById(R.id.rv),
            findViewById(R.id.rcontainer)
        )
        applyWindowInsets(findViewById(R.id.lcontainer), binding.constraintLayout)
        binding.imageView.setOnClickListener { finish() }

        configAdapter = LanguageAdapter(layoutInflater, LgcLanguageHandler(this))
        binding.recyclerView.apply {
            adapter = configAdapter
            layoutManager = LinearLayoutManager(this@LgcActivity)
        }

        // Entries are "code###description", read as the first start's language page reads them.
        val availableLanguages = resources.getStringArray(R.array.support_language).mapNotNull { item ->
            val parts = item.split("###")
            if (parts.size != 2) null else LG(Locale(parts[0]).language, parts[1])
        }
        val currentLanguage = MMKV.defaultMMKV().decodeString("config_locale").let {
            if (it.isNullOrBlank()) Locale.getDefault() else Locale(it)
        }.language
        val selectedIndex = availableLanguages.indexOfFirst { it.language == currentLanguage }
        val position = if (selectedIndex != -1) selectedIndex else DEFAULT_POSITION

        configAdapter.selectedPosition = position
        configAdapter.submitList(availableLanguages, LgcScrollAction(this, position))
    }
}
