/*
 * Shows a two-part screen of health reading links: a horizontal row of category tabs above a
 * vertical list of link cards. The card list is built in onAttach, the views are looked up in
 * onCreateView, and the adapters are wired in onViewCreated, which is the order the fragment
 * lifecycle calls them in. Tapping a tab stores the chosen category and submits a freshly filtered
 * list to the card adapter. Tapping a card logs an analytics event and passes the card to the host
 * activity through HomeListener.
 */
package app.heartrate.recommend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analysis.adapter.RecommendCategory
import app.analysis.adapter.CategoryTabAdapter
import app.analysis.adapter.Recommend
import app.analysis.adapter.RecommendAdapter
import app.heartrate.databinding.RecyclerBinding
import analytics.Analytics
import analytics.EventLogger
import home.HomeListener
import app.ui.listeners.NavigationClickListener
import com.heart.rat.detection.record.R

class RecommendFragment : Fragment() {

    /**
     * Set only when the host context implements HomeListener; otherwise it stays null and card
     * taps only log the analytics event.
     */
    private var listener: HomeListener? = null
    private lateinit var binding: RecyclerBinding
    /**
     * Built once in onAttach and never changed; filterRecommends reads it on every tab change.
     */
    private lateinit var recommendList: List<Recommend>
    private lateinit var categoryAdapter: CategoryTabAdapter
    private lateinit var recommendAdapter: RecommendAdapter
    /**
     * Starts at ALL, so the first list shown in onViewCreated holds every card.
     */
    private var selectedCategory = RecommendType.ALL
    /**
     * Tab order is fixed here: ALL first, then HR, BP and BG.
     */
    private val categories = listOf(RecommendCategory(RecommendType.ALL), RecommendCategory(RecommendType.HR), RecommendCategory(RecommendType.BP), RecommendCategory(RecommendType.BG))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement HomeListener leaves listener null instead
        // of throwing.
        listener = context as? HomeListener

        // Titles are resolved with getString here because the fragment is attached by now. Cards
        // are grouped by type: 6 HR, 8 BP and 6 BG, 20 in all, and this order is the display order
        // under the ALL tab.
        recommendList = listOf(
            Recommend(RecommendType.HR, R.drawable.hr_about_hd, getString(R.string.hr_recommend_about_heart_disease), "https://www.cdc.gov/heart-disease/about/"),
            Recommend(RecommendType.HR, R.drawable.hr_fibrillation, getString(R.string.hr_recommend_about_atrial_fibrillation), "https://www.cdc.gov/heart-disease/about/atrial-fibrillation.html"),
            Recommend(RecommendType.HR, R.drawable.hr_arrththmia, getString(R.string.hr_recommend_arrhythmia), "https://www.nhlbi.nih.gov/health/arrhythmias"),
            Recommend(RecommendType.HR, R.drawable.hr_attack, getString(R.string.hr_recommend_heart_attack), "https://www.cdc.gov/heart-disease/about/heart-attack.html"),
            Recommend(RecommendType.HR, R.drawable.hr_disease_men, getString(R.string.hr_recommend_about_men_heart_disease), "https://www.cdc.gov/heart-disease/about/men-and-heart-disease.html"),
            Recommend(RecommendType.HR, R.drawable.hr_disease_women, getString(R.string.hr_recommend_about_women_heart_disease), "https://www.cdc.gov/heart-disease/about/women-and-heart-disease.html"),

            Recommend(RecommendType.BP, R.drawable.bp_prevent_manage, getString(R.string.bp_recommend_preventing_high_pressure), "https://www.cdc.gov/high-blood-pressure/prevention/"),
            Recommend(RecommendType.BP, R.drawable.bp_managing_hbp, getString(R.string.bp_recommend_managing_high_pressure), "https://www.cdc.gov/high-blood-pressure/living-with/"),
            Recommend(RecommendType.BP, R.drawable.bp_measure_blood_pressure, getString(R.string.bp_recommend_measure_high_pressure), "https://www.cdc.gov/high-blood-pressure/measure/"),
            Recommend(RecommendType.BP, R.drawable.bp_high_blood_pressure, getString(R.string.bp_recommend_about_high_pressure), "https://www.cdc.gov/high-blood-pressure/about/"),
            Recommend(RecommendType.BP, R.drawable.bp_risk_home, getString(R.string.bp_recommend_high_pressure_risk), "https://www.cdc.gov/high-blood-pressure/risk-factors/"),
            Recommend(RecommendType.BP, R.drawable.bp_eating_risk, getString(R.string.bp_recommend_dash_eating_plan), "https://www.nhlbi.nih.gov/education/dash-eating-plan"),
            Recommend(RecommendType.BP, R.drawable.bp_kids_and_teens, getString(R.string.bp_recommend_kids_and_teens), "https://www.cdc.gov/high-blood-pressure/about/about-high-blood-pressure-in-kids-and-teens.html"),
            Recommend(RecommendType.BP, R.drawable.bp_pregnant_woman, getString(R.string.bp_recommend_during_pregnancy), "https://www.cdc.gov/high-blood-pressure/about/high-blood-pressure-during-pregnancy.html"),

            Recommend(RecommendType.BG, R.drawable.bg_blood_sugar, getString(R.string.bg_recommend_surprising_things), "https://www.cdc.gov/diabetes/living-with/10-things-that-spike-blood-sugar.html"),
            Recommend(RecommendType.BG, R.drawable.bg_monitoring, getString(R.string.bg_recommend_monitoring), "https://www.cdc.gov/diabetes/diabetes-testing/monitoring-blood-sugar.html"),
            Recommend(RecommendType.BG, R.drawable.bg_risk_factors, getString(R.string.bg_recommend_risk_factors), "https://www.cdc.gov/diabetes/risk-factors/"),
            Recommend(RecommendType.BG, R.drawable.bg_low_blood_sugar, getString(R.string.bg_recommend_hypoglycemia), "https://www.cdc.gov/diabetes/about/low-blood-sugar-hypoglycemia.html"),
            Recommend(RecommendType.BG, R.drawable.bg_meal_plan, getString(R.string.bg_recommend_meal_planning), "https://www.cdc.gov/diabetes/healthy-eating/diabetes-meal-planning.html"),
            Recommend(RecommendType.BG, R.drawable.bg_carb_counting, getString(R.string.bg_recommend_carb_counting), "https://www.cdc.gov/diabetes/healthy-eating/carb-counting-manage-blood-sugar.html")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to container, as fragment views must not be attached here.
        val view = layoutInflater.inflate(R.layout.r_fragment, container, false)
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.category_rv
        // Each required view is checked in turn. Before each lookup, missingId is advanced, so on
        // failure it names the first view that was not found.
        val categoryRv = view.findViewById<RecyclerView>(R.id.category_rv)
        if (categoryRv != null) {
            missingId = R.id.recommend_rv
            val recommendRv = view.findViewById<RecyclerView>(R.id.recommend_rv)
            if (recommendRv != null) {
                missingId = R.id.setting
                val setting = view.findViewById<AppCompatImageView>(R.id.setting)
                if (setting != null) {
                    missingId = R.id.tcontainer
                    // This container is only checked for presence and is not kept in the binding.
                    if (view.findViewById<LinearLayoutCompat>(R.id.tcontainer) != null) {
                        // Assumes the layout root is a LinearLayoutCompat; any other root type
                        // throws ClassCastException.
                        val root = view as LinearLayoutCompat
                        binding = RecyclerBinding(root, categoryRv, recommendRv, setting)
                        return root
                    }
                }
            }
        }
        // Reached only when one lookup returned null. The error carries the full resource name of
        // that id to make the broken layout easy to find.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Method references route tab clicks to onCategoryClick and card clicks to
        // onRecommendClick.
        categoryAdapter = CategoryTabAdapter(::onCategoryClick)
        recommendAdapter = RecommendAdapter(::onRecommendClick)
        binding.imageView.setOnClickListener(NavigationClickListener(this, 1))
        with(binding.listPrimary) {
            this.adapter = categoryAdapter
            // Horizontal so the tabs form a single scrolling row.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        with(binding.listSecondary) {
            adapter = recommendAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The tab list never changes, so it is submitted once, with no commit callback.
        categoryAdapter.differ.submitList(categories, null)
        // With selectedCategory still ALL, this submits the full list of 20 cards.
        recommendAdapter.differ.submitList(filterRecommends())
    }

    /**
     * Keeps only the cards whose category equals the selected one, preserving their original
     * order. For example, BP yields its 8 cards and HR yields 6. Any other value, which here means
     * ALL, returns the full list unchanged.
     */
    private fun filterRecommends(): List<Recommend> {
        return when (selectedCategory) {
            RecommendType.HR, RecommendType.BP, RecommendType.BG -> {
                val filteredItems = mutableListOf<Recommend>()
                for (item in recommendList) {
                    if (item.category == selectedCategory) {
                        filteredItems.add(item)
                    }
                }
                filteredItems
            }
            else -> recommendList
        }
    }

    private fun onRecommendClick(recommend: Recommend) {
        // Logged before forwarding, so the event is recorded even when listener is null.
        Analytics.logEvent(EventLogger.forEvent("infor_page_click"), "infor_page_click")
        listener?.showRecommend(recommend)
    }

    private fun onCategoryClick(category: RecommendType) {
        // The selection must be stored first because filterRecommends reads this field rather than
        // taking a parameter.
        this.selectedCategory = category
        // The list differ compares the new list against the one shown, so only cards that differ
        // between the two categories are animated in or out.
        recommendAdapter.differ.submitList(filterRecommends()) {
            filterRecommends()
        }
    }
}
