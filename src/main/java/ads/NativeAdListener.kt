/*
 * Handles events of an AdMob native ad request for one entry of the measure native list. A click
 * is counted through AdManager. A failed load calls MeasureNativeAdManager.loadAt with the next
 * index, so entries are tried in order.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.r.h.hr.heartrate.ad.ADI
import logging.AppLog

/**
 * 测量Native广告加载回调事件处理类
 * 处理广告加载失败时的重试逻辑
 */
class NativeAdListener(
    private val index: Int,
    private val context: Context,
    private val adItem: ADI
) : AdListener() {

    /**
     * 当广告被点击时调用
     * 记录广告点击事件
     */
    override fun onAdClicked() {
        super.onAdClicked()
        AdManager.recordAdClick()
    }

    /**
     * 当广告加载失败时调用
     * 记录错误信息并尝试加载下一个广告
     *
     * @param error 广告加载错误信息
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // 记录广告加载失败信息，包含广告ID和失败原因
        AppLog.error("load hr measure nat nat ad failed: id=${adItem.lipa}, message=${error.message}", null)
        // 尝试加载下一个广告
        MeasureNativeAdManager.loadAt(context, index + 1)
    }
}
