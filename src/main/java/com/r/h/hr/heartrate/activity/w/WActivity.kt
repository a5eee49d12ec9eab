package com.r.h.hr.heartrate.activity.w

import android.os.Bundle
import android.webkit.WebViewClient
import app.heartrate.databinding.WebPageBinding
import base.BaseActivity
import com.heart.rat.detection.record.R

// Web page
// Shows the address given in the "link" extra (terms, privacy and other links from the settings and start pages)
class WActivity : BaseActivity() {
    lateinit var binding: WebPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.w_activity)
        binding = WebPageBinding(
            findViewById(R.id.wcontainer),
            findViewById(R.id.close),
            findViewById(R.id.tcontainer),
            findViewById(R.id.bcontainer),
            findViewById(R.id.web)
        )
        applyWindowInsets(findViewById(R.id.wcontainer), binding.toolbar)
        binding.closeIcon.setOnClickListener { finish() }
        binding.webView.apply {
            // Links inside the page open here, not in an outside browser.
            webViewClient = WebViewClient()
            intent.getStringExtra("link")?.let { loadUrl(it) }
        }
    }
}
