/*
 * Holds the report screen's views, found by id under one root view and kept in final fields.
 * inflate inflates hr_analysis_activity with no parent and hands the result to bind. bind looks up
 * nineteen child ids in a fixed order inside a labeled block and leaves the block at the first one
 * that comes back null. If every lookup succeeds, the constructor stores the views. On a miss,
 * bind throws a NullPointerException naming that id.
 */
package app.heartrate.databinding;

import android.widget.FrameLayout;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.heart.rat.detection.record.R;
import com.r.h.hr.heartrate.view.RatioView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the report screen. Fields are non-null by contract, and nothing here checks
 * them.
 */
public final class HrAnalysisActivityBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton add;

  /**
   * bind fills this field with the view whose id is average.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final BarChart chart;

  /**
   * bind passes the same root view here as for root, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * bind fills this field with the view whose id is dt.
   */
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayoutCompat dtcontainer;

  @NonNull
  public final AppCompatTextView emptyPrompt;

  /**
   * bind fills this field with the view whose id is highest.
   */
  @NonNull
  public final AppCompatTextView detailText;

  /**
   * bind fills this field with the view whose id is lowest.
   */
  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final FrameLayout natAdContainer;

  /**
   * bind fills this field with the view whose id is radio_view.
   */
  @NonNull
  public final RatioView ratioView;

  @NonNull
  public final RecyclerView ratioRv;

  @NonNull
  public final RecyclerView recordRv;

  /**
   * bind fills this field with the view whose id is rest.
   */
  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final FrameLayout restContainer;

  @NonNull
  public final AppCompatTextView seeAll;

  /**
   * bind fills this field with the view whose id is sport.
   */
  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final FrameLayout sportContainer;

  @NonNull
  public final LinearLayoutCompat tcontainer;

  /**
   * All 21 arguments are positional. Many share types: seven AppCompatTextViews besides titleText,
   * three FrameLayouts, two RecyclerViews, two LinearLayoutCompats and two ConstraintLayouts. A
   * swapped argument compiles and only misbinds views at runtime.
   */
  public HrAnalysisActivityBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton add,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView back,
      @NonNull BarChart chart, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView headerText, @NonNull LinearLayoutCompat dtcontainer,
      @NonNull AppCompatTextView emptyPrompt, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView summaryText, @NonNull FrameLayout natAdContainer,
      @NonNull RatioView ratioView, @NonNull RecyclerView ratioRv,
      @NonNull RecyclerView recordRv, @NonNull AppCompatTextView valueText,
      @NonNull FrameLayout restContainer, @NonNull AppCompatTextView seeAll,
      @NonNull AppCompatTextView noteText, @NonNull FrameLayout sportContainer,
      @NonNull LinearLayoutCompat tcontainer) {
    this.root = root;
    this.add = add;
    this.titleText = titleText;
    this.back = back;
    this.chart = chart;
    this.container = container;
    this.headerText = headerText;
    this.dtcontainer = dtcontainer;
    this.emptyPrompt = emptyPrompt;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.natAdContainer = natAdContainer;
    this.ratioView = ratioView;
    this.ratioRv = ratioRv;
    this.recordRv = recordRv;
    this.valueText = valueText;
    this.restContainer = restContainer;
    this.seeAll = seeAll;
    this.noteText = noteText;
    this.sportContainer = sportContainer;
    this.tcontainer = tcontainer;
  }

  @NonNull
  public static HrAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams here; whoever
    // attaches the root supplies them.
    return bind(inflater.inflate(R.layout.hr_analysis_activity, null, false));
  }

  /** Finds each view by its id; the first one missing is named in the exception. */
  @NonNull
  public static HrAnalysisActivityBinding bind(@NonNull View view) {
    // Set just before each lookup, so after a break it still holds the id whose view came back
    // null.
    int id;
    // The labeled block gives one exit: any break skips the return and falls through to the throw
    // below, so all nineteen lookups share a single error path.
    missingId: {
      id = R.id.add;
      AppCompatButton add = ViewBindings.findChildViewById(view, id);
      if (add == null) {
        break missingId;
      }
      id = R.id.average;
      AppCompatTextView average = ViewBindings.findChildViewById(view, id);
      if (average == null) {
        break missingId;
      }
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(view, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(view, id);
      if (chart == null) {
        break missingId;
      }
      id = R.id.dt;
      AppCompatTextView dt = ViewBindings.findChildViewById(view, id);
      if (dt == null) {
        break missingId;
      }
      id = R.id.dtcontainer;
      LinearLayoutCompat dtcontainer = ViewBindings.findChildViewById(view, id);
      if (dtcontainer == null) {
        break missingId;
      }
      id = R.id.empty_prompt;
      AppCompatTextView emptyPrompt = ViewBindings.findChildViewById(view, id);
      if (emptyPrompt == null) {
        break missingId;
      }
      id = R.id.highest;
      AppCompatTextView highest = ViewBindings.findChildViewById(view, id);
      if (highest == null) {
        break missingId;
      }
      id = R.id.lowest;
      AppCompatTextView lowest = ViewBindings.findChildViewById(view, id);
      if (lowest == null) {
        break missingId;
      }
      id = R.id.nat_ad_container;
      FrameLayout natAdContainer = ViewBindings.findChildViewById(view, id);
      if (natAdContainer == null) {
        break missingId;
      }
      id = R.id.radio_view;
      RatioView radioView = ViewBindings.findChildViewById(view, id);
      if (radioView == null) {
        break missingId;
      }
      id = R.id.ratio_rv;
      RecyclerView ratioRv = ViewBindings.findChildViewById(view, id);
      if (ratioRv == null) {
        break missingId;
      }
      id = R.id.record_rv;
      RecyclerView recordRv = ViewBindings.findChildViewById(view, id);
      if (recordRv == null) {
        break missingId;
      }
      id = R.id.rest;
      AppCompatTextView rest = ViewBindings.findChildViewById(view, id);
      if (rest == null) {
        break missingId;
      }
      id = R.id.rest_container;
      FrameLayout restContainer = ViewBindings.findChildViewById(view, id);
      if (restContainer == null) {
        break missingId;
      }
      id = R.id.see_all;
      AppCompatTextView seeAll = ViewBindings.findChildViewById(view, id);
      if (seeAll == null) {
        break missingId;
      }
      id = R.id.sport;
      AppCompatTextView sport = ViewBindings.findChildViewById(view, id);
      if (sport == null) {
        break missingId;
      }
      id = R.id.sport_container;
      FrameLayout sportContainer = ViewBindings.findChildViewById(view, id);
      if (sportContainer == null) {
        break missingId;
      }
      id = R.id.tcontainer;
      LinearLayoutCompat tcontainer = ViewBindings.findChildViewById(view, id);
      if (tcontainer == null) {
        break missingId;
      }
      // Reached only when all nineteen lookups succeed. view is cast to ConstraintLayout twice,
      // for root and for container, so a different root type throws ClassCastException here
      // instead of the missing-id error.
      return new HrAnalysisActivityBinding((ConstraintLayout) view, add, average, back, chart, (ConstraintLayout) view, dt, dtcontainer, emptyPrompt, highest, lowest, natAdContainer, radioView, ratioRv, recordRv, rest, restContainer, seeAll, sport, sportContainer, tcontainer);
    }
    // Example: if empty_prompt is absent after add through dtcontainer were found, id holds
    // R.id.empty_prompt and the message ends with its package:id/empty_prompt name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
