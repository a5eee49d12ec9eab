package app.heartrate.ui

import android.view.View
import android.view.ViewGroup
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bp.BprActivity
import app.heartrate.databinding.PromptBinding
import kotlinx.coroutines.delay

// Shows the save-success prompt over the screen for 750 ms before going on
suspend fun BprActivity.showSavedPrompt() {
    val binding = PromptBinding.inflate(layoutInflater)
    binding.promptText.text = getString(R.string.record_save_success_prompt, getString(R.string.bp_text))

    val container = this.binding.container
    // Clears earlier children so the prompt is the only view shown.
    container.removeAllViews()
    // The prompt fills the container.
    container.addView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    container.visibility = View.VISIBLE

    // delay suspends without blocking the main thread.
    delay(750)

    viewModel.showLoading()
}
