/*
 * Holds twenty-two views of the blood-pressure analysis layout in final fields, each stored
 * exactly as it was passed. The class only stores views, so whoever creates an instance must
 * already have resolved every view and must pass them in constructor order.
 */
package app.heartrate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.r.h.hr.heartrate.view.RatioView;

/**
 * Holds the views of the blood-pressure analysis screen. Every field is non-null by contract, but the
 * constructor performs no null checks.
 */
public final class BpAnalysisActivityBinding {
  /**
   * Code reaches root through plain field access. panel is a separate ConstraintLayout argument,
   * and nothing here ties it to root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * recyclerView, listView and historyList are three separate RecyclerView parameters, taken in
   * that order, and only their position tells them apart.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView diastolicMark;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final AppCompatTextView emptyPrompt;

  /**
   * adContainer is the only FrameLayout argument, so passing the wrong view there fails to
   * compile.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView badgeIcon;

  /**
   * Like actionButton and chart, ratioView has a type that no other parameter shares, so a wrong
   * view there is a compile error rather than a misbinding.
   */
  @NonNull
  public final RatioView ratioView;

  @NonNull
  public final RecyclerView listView;

  /**
   * historyList comes directly after listView; both are RecyclerView, so swapping them still
   * compiles.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayoutCompat footerRow;

  /**
   * footerText is the last argument and comes after footerRow, which is a LinearLayoutCompat like
   * buttonRow.
   */
  @NonNull
  public final AppCompatTextView footerText;

  /**
   * All 22 arguments are positional. root and panel are both ConstraintLayout, and recyclerView,
   * listView and historyList are all RecyclerView. Several text and image views share types
   * too. A swapped argument compiles without error and only misbinds views at runtime.
   */
  public BpAnalysisActivityBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView icon, @NonNull BarChart chart,
      @NonNull ConstraintLayout panel, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView diastolicMark, @NonNull AppCompatTextView statusText,
      @NonNull LinearLayoutCompat buttonRow, @NonNull AppCompatTextView emptyPrompt,
      @NonNull FrameLayout adContainer, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView badgeIcon, @NonNull RatioView ratioView,
      @NonNull RecyclerView listView, @NonNull RecyclerView historyList,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView unitText,
      @NonNull AppCompatImageView shareIcon, @NonNull LinearLayoutCompat footerRow,
      @NonNull AppCompatTextView footerText) {
    // Assignments mirror the parameter order one to one. Adding a view means inserting a field, a
    // parameter and an assignment at matching places.
    this.root = root;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.icon = icon;
    this.chart = chart;
    this.panel = panel;
    this.titleText = titleText;
    this.diastolicMark = diastolicMark;
    this.statusText = statusText;
    this.buttonRow = buttonRow;
    this.emptyPrompt = emptyPrompt;
    this.adContainer = adContainer;
    this.arrowIcon = arrowIcon;
    this.badgeIcon = badgeIcon;
    this.ratioView = ratioView;
    this.listView = listView;
    this.historyList = historyList;
    this.valueText = valueText;
    this.unitText = unitText;
    this.shareIcon = shareIcon;
    this.footerRow = footerRow;
    this.footerText = footerText;
  }
}
