/*
 * Builds the home screen: onCreateView inflates the layout and checks every required view, then
 * onViewCreated puts click handlers on the bound views and calls showGuides. The host context is
 * kept as a HomeListener in onAttach. showGuides picks an order from GuideConfig.homeShow and
 * launches at most one guide coroutine, chosen by per-guide counters stored in MMKV. The binding
 * must be assigned in onCreateView before onViewCreated reads it.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bg.activity.MenuClickListener
import app.heartrate.databinding.ActionBarBinding
import app.heartrate.databinding.ContainerBinding
import app.heartrate.databinding.RootBinding
import app.heartrate.ui.BpHomeClickListener
import com.heart.rat.detection.record.R
import com.tencent.mmkv.MMKV
import guide.GuideConfig
import summary.SummaryClickListener
import home.HomeListener
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch

class GuideFragment : Fragment() {
    /**
     * Assigned only when every required view is found, so reading it before onCreateView succeeds
     * throws.
     */
    lateinit var binding: ActionBarBinding
    @JvmField
    var listener: HomeListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the host does not implement HomeListener, and
        // the guide methods then launch nothing.
        listener = context as? HomeListener
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(
            R.layout.h_fragment , container , false
        )
        // Binds the layout and its two included cards by hand, reporting the first missing view.
        var missingId = R.id.bgr
        val bgrView = ViewBindings.findChildViewById<View>(root, R.id.bgr)
        if (bgrView != null) {
            val bgrLayout = bgrView as ConstraintLayout
            // The included card must contain an ri image, though the binding built below keeps
            // only the card's layout.
            if ((ViewBindings.findChildViewById<View>(bgrView, R.id.ri) as AppCompatImageView?) == null) {
                val resourceName = bgrView.resources.getResourceName(R.id.ri)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val bgrBinding = RootBinding(bgrLayout)
            missingId = R.id.bpr
            val bprView = ViewBindings.findChildViewById<View>(root, R.id.bpr)
            if (bprView != null) {
                val bprLayout = bprView as ConstraintLayout
                if ((ViewBindings.findChildViewById<View>(bprView, R.id.ri) as AppCompatImageView?) == null) {
                    val resourceName = bprView.resources.getResourceName(R.id.ri)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val bprBinding = ContainerBinding(bprLayout, bprLayout)
                missingId = R.id.detect
                val detectButton = ViewBindings.findChildViewById<View>(root, R.id.detect) as AppCompatButton?
                if (detectButton != null) {
                    missingId = R.id.setting
                    val settingView = ViewBindings.findChildViewById<View>(root, R.id.setting) as AppCompatImageView?
                    if (settingView != null) {
                        missingId = R.id.tcontainer
                        if ((ViewBindings.findChildViewById<View>(root, R.id.tcontainer) as LinearLayoutCompat?) != null) {
                            // The tcontainer check only confirms that the view is present, and the
                            // root itself becomes the binding's root view.
                            val layout = root as LinearLayoutCompat
                            binding = ActionBarBinding(layout, bgrBinding, bprBinding, detectButton, settingView)
                            return layout
                        }
                    }
                }
            }
        }
        // missingId holds the last view looked up. If bgr and bpr are found but detect is not, the
        // message names detect. A missing ri inside a card throws earlier with its own name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setting.setOnClickListener(MenuClickListener(this, 2))
        binding.detect.setOnClickListener(DetectClickListener(fragment = this, flag = 1))
        binding.bpr.root.setOnClickListener(SummaryClickListener(this, 1))
        binding.bgr.root.setOnClickListener(BpHomeClickListener(this, 1))
        // The counters are read fresh on each view creation, so coming back to this screen can
        // launch a guide again while its count stays below 2.
        showGuides()
    }

    // Guide type 1 tries the heart rate guide first, 2 shows none, any other tries blood pressure first.
    fun showGuides() {
        // Example: with homeShow 1 and hr_guide_count already 2, showHrGuide returns false and the
        // blood pressure guide is tried instead.
        val guideType = GuideConfig.homeShow
        if (guideType == 2) return
        if (guideType == 1) {
            if (!showHrGuide()) showBpGuide()
        } else {
            if (!showBpGuide()) showHrGuide()
        }
    }
    private fun showHrGuide(): Boolean {
        // A missing key reads as 0, so the guide is offered while the stored count is 0 or 1.
        // Nothing here writes the count.
        val hrCount = MMKV.defaultMMKV().decodeInt("hr_guide_count", 0)
        if (hrCount < 2) {
            val homeListener = listener
            if (homeListener != null) {
                // The coroutine runs in the fragment's lifecycleScope and is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    HrDetectGuideJob(this@GuideFragment, homeListener)()
                }
            }
            // Returns true whenever the count is below 2, even with no listener, which stops
            // showGuides from trying the other guide.
            return true
        }
        return false
    }
    /**
     * Mirrors showHrGuide, using the bp_guide_count key and BpRecordGuideJob.
     */
    private fun showBpGuide(): Boolean {
        val bpCount = MMKV.defaultMMKV().decodeInt("bp_guide_count", 0)
        if (bpCount < 2) {
            val homeListener = listener
            if (homeListener != null) {
                lifecycleScope.launch {
                    BpRecordGuideJob(this@GuideFragment, homeListener)()
                }
            }
            return true
        }
        return false
    }
}
