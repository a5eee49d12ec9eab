/*
 * Loads the hr_pop notification config by parsing its JSON into a NotifyConfig, installing it on
 * NotifyDispatcher and then starting timed notifications. A remote value that parses is also saved
 * to MMKV under hr_pop_cache, and a blank remote value falls back to that saved copy.
 */
package dispatcher.config

import com.r.h.hr.heartrate.notify.NotifyConfig
import com.tencent.mmkv.MMKV

import fb.FbDispatcher
import com.google.gson.Gson
import notify.NotifyDispatcher
import logging.AppLog

/**
 *  通知配置 hr_pop.
 *
 *  RC key: `hr_pop`.
 *  解析成功就更新 MMKV 缓存 `hr_pop_cache` 并触发 [NotifyDispatcher.startTimeNotify];
 *  值为空时用 MMKV `hr_pop_cache` 兜底; 都失败保持上一次的 [NotifyDispatcher.notifyConfig].
 */
suspend fun FbDispatcher.loadNotifyConfig() {
    val result = getString("hr_pop")
    if (result.isBlank()) {
        // The fallback is the last remote JSON that parsed, if one was ever saved.
        val cacheHrPop = MMKV.defaultMMKV().decodeString("hr_pop_cache")
        if (cacheHrPop != null) {
            kotlin.runCatching { Gson().fromJson(cacheHrPop, NotifyConfig::class.java) as NotifyConfig }
                .onFailure { AppLog.error("notify crc error", it) }
                .getOrNull()?.let {
                NotifyDispatcher.notifyConfig = it
                NotifyDispatcher.startTimeNotify()
            }
        }
        return
    }
    kotlin.runCatching { Gson().fromJson(result, NotifyConfig::class.java) as NotifyConfig }
        .onFailure { AppLog.error("notify rc error", it) }
        .getOrNull()?.let {
            // The cache is written only after a successful parse, so JSON that fails to parse
            // never becomes the fallback.
            MMKV.defaultMMKV().encode("hr_pop_cache", result)
            NotifyDispatcher.notifyConfig = it
            NotifyDispatcher.startTimeNotify()
        }
}
