package com.r.h.hr.heartrate.activity.g

import ads.AdManager
import ads.NativeAdCallback
import ads.NativeAdViewListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.heartrate.ActivityFlagCallback
import app.heartrate.GAdLoadingViewModel
import app.heartrate.ImagePagerAdapter
import app.heartrate.NextGuideListener
import app.heartrate.SkipGuideListener
import app.heartrate.TitleDescPageListener
import app.heartrate.databinding.NativeAdBinding
import app.heartrate.databinding.ViewPagerBinding
import app.heartrate.defaults.PageDefaults
import app.heartrate.newUserGuideCoroutine
import base.BaseActivity
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.m.MActivity
import com.r.h.hr.heartrate.activity.p.PmActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

// Guide pages
// An image, a title and a description per page; Next on the last page or Skip ends the guide
// Contains a native ad card
class GActivity : BaseActivity(), NativeAdCallback, NativeAdViewListener {
    private val viewModel: GAdLoadingViewModel by viewModels()
    lateinit var binding: ViewPagerBinding
    lateinit var imgs: Array<Int>
    lateinit var titles: Array<String>
    lateinit var descs: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.g_activity, null) as ConstraintLayout
        binding = ViewPagerBinding(
            view,
            view,
            view.findViewById(R.id.text_view1),
            view.findViewById(R.id.frame_layout),
            view.findViewById(R.id.text_view2),
            view.findViewById(R.id.text_view3),
            view.findViewById(R.id.button),
            view.findViewById(R.id.pager)
        )
        setContentView(view)

        imgs = arrayOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3)
        titles = resources.getStringArray(R.array.guide_titles)
        descs = resources.getStringArray(R.array.guide_descs)

        binding.pager.adapter = ImagePagerAdapter(this)
        binding.pager.registerOnPageChangeCallback(TitleDescPageListener(this))
        binding.button.setOnClickListener(NextGuideListener(this))
        binding.textView2.setOnClickListener(SkipGuideListener(this))
        viewModel.mutableLoading.observe(this, ActivityFlagCallback(this))

        // Load ad
        AdManager.logAdChance("nat_newuser_guide")
        lifecycleScope.launch { newUserGuideCoroutine(this, this@GActivity) }
    }

    fun finishGuide() {
        // Observed in onCreate
        viewModel.showLoading()
    }

    fun onConfirmed() {
        startActivity(
            Intent(
                this,
                if (MMKV.defaultMMKV().decodeBool("permission_declare", true) &&
                    PageDefaults.defaultPage.showCameraPage
                ) PmActivity::class.java else MActivity::class.java
            )
        )
        finish()
    }

    override fun onNativeViewRendered(view: MaxNativeAdView) {
        binding.frameLayout.apply {
            removeAllViews()
            addView(view)
            visibility = View.VISIBLE
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val binder = NativeAdBinding.inflate(layoutInflater)
        with(binder) {
            ad.icon?.drawable?.let { icon.setImageDrawable(it) }
            ad.headline?.let { headline.text = it }
            ad.body?.let { body.text = it }
            ad.callToAction?.let { callToAction.text = it }
            ad.mediaContent?.let {
                media.setMediaContent(it)
                media.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
            }
            adView.apply {
                iconView = icon
                headlineView = headline
                bodyView = body
                callToActionView = callToAction
                mediaView = media
                nativeAd = ad
            }
        }
        binding.frameLayout.apply {
            removeAllViews()
            addView(binder.root)
            visibility = View.VISIBLE
        }
    }
}
