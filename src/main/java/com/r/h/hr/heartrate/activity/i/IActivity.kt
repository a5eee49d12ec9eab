package com.r.h.hr.heartrate.activity.i

import android.os.Bundle
import android.webkit.WebViewClient
import app.bg.activity.SaveClickListener
import app.heartrate.databinding.IActivityBinding
import base.BaseActivity
import com.heart.rat.detection.record.R

// Article page
// Shows a recommended article: its title from the "desc" extra and the page from the "link" extra
class IActivity : BaseActivity() {
    companion object {
        const val STABLE = 0
    }

    lateinit var binding: IActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.i_activity)
        binding = IActivityBinding(
            findViewById(R.id.icontainer),
            findViewById(R.id.close),
            findViewById(R.id.desc),
            findViewById(R.id.bcontainer),
            findViewById(R.id.tcontainer),
            findViewById(R.id.web)
        )
        applyWindowInsets(findViewById(R.id.icontainer), binding.contentRow)
        // A notification opens the article with its link alone, so the title stays empty then.
        binding.errorText.text = intent.getStringExtra("desc")
        binding.closeIcon.setOnClickListener(SaveClickListener(this, 1))
        binding.webView.apply {
            webViewClient = WebViewClient()
            intent.getStringExtra("link")?.let { loadUrl(it) }
        }
    }
}
