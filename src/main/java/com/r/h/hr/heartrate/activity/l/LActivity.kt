package com.r.h.hr.heartrate.activity.l

import ads.AdDismissListener
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.heartrate.databinding.ProgressBinding
import app.startup.LoadingViewModel
import app.startup.loadingFinishCoroutine
import app.startup.showAdCoroutine
import base.BaseActivity
import com.heart.rat.detection.record.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Launch screen
// Fills the progress bar while the launch ad loads and shows the ad once one is ready
// Then opens the first pending first-run page or home; a hot start only closes this screen
class LActivity : BaseActivity(), AdDismissListener {
    private val viewModel: LoadingViewModel by viewModels()
    lateinit var binding: ProgressBinding

    // Fills the bar and moves on without an ad; showAdCoroutine cancels it when an ad is ready.
    var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.l_activity, null) as ConstraintLayout
        binding = ProgressBinding(view, ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)!!)
        setContentView(view)

        // Observed only while started, so an ad closed in the background moves on when the app returns.
        viewModel.loading.observe(this) { finished ->
            if (finished) lifecycleScope.launch { loadingFinishCoroutine(this@LActivity) }
        }
        job = lifecycleScope.launch {
            while (binding.progressBar.progress < 100) {
                delay(100)
                binding.progressBar.progress += 1
            }
            viewModel.loading.value = true
        }
        lifecycleScope.launch { showAdCoroutine(this@LActivity) }
    }

    override fun onAdDismissed(param: String?) {
        viewModel.loading.value = true
    }
}
