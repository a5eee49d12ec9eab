/*
 * Parses the rate_open_first remote string as JSON into a Page with Gson and stores it in
 * PageDefaults.defaultPage.
 */
package dispatcher.config

import android.util.Log

import com.r.h.hr.heartrate.page.Page

import fb.FbDispatcher
import com.google.gson.Gson
import app.heartrate.defaults.PageDefaults

/**
 * 加载 rate_open_first: Page 配置.
 *
 * RC key: `rate_open_first`.
 * 缓存到 [PageDefaults.defaultPage].
 */
suspend fun FbDispatcher.loadPageConfig() {
    val result = getString("rate_open_first")
    if (result.isBlank()) return
    // On a JSON error only a log line is written, and PageDefaults.defaultPage keeps its previous
    // value.
    runCatching { Gson().fromJson(result, Page::class.java) as Page }
        .onFailure { Log.e("heart-rate", "page rc error", it) }
        .getOrNull()?.let { PageDefaults.defaultPage = it }
}
