package home

import android.view.View
import app.analysis.adapter.Recommend

/**
 * What the home tabs ask of the home screen (MActivity): the first-visit guide bubbles, an article
 * tap and the measure buttons.
 */
interface HomeListener {
    fun showBpRecordGuide(v: View)
    fun showHrDetectGuide(v: View)
    fun showRecommend(recommend: Recommend)
    fun requestCameraPermission()
    fun onBgClick()
    fun onBpClick()
}
