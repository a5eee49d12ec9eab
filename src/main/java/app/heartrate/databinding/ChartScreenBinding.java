/*
 * Binds the views of a chart screen. It has a bar chart inside its own container, a ratio view,
 * three separate lists, title, summary and empty-state texts, a cover image, a legend row and an
 * action button. Everything arrives through the constructor and is exposed as final public fields,
 * including the root.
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

public final class ChartScreenBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final BarChart barChart;

  /**
   * A ConstraintLayout distinct from root; it groups the chart area inside the screen.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  /**
   * A FrameLayout in which several children can be layered over one another.
   */
  @NonNull
  public final FrameLayout contentStack;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayoutCompat legendRow;

  @NonNull
  public final AppCompatTextView emptyPrompt;

  /**
   * One of three RecyclerViews here, alongside tagList and historyList. Code that sets adapters
   * must pick the right field because all three share a type.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RatioView ratioView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat summaryRow;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The rootView argument is stored as the public field root. Three RecyclerViews, three text
   * views and two LinearLayoutCompats appear in this list. Callers must follow this parameter
   * order exactly, since swapping same-typed arguments is not caught by the compiler.
   */
  public ChartScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull RecyclerView listView,
      @NonNull AppCompatImageView coverImage, @NonNull BarChart barChart,
      @NonNull ConstraintLayout chartContainer, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat legendRow, @NonNull AppCompatTextView emptyPrompt,
      @NonNull FrameLayout contentStack, @NonNull RatioView ratioView, @NonNull RecyclerView tagList,
      @NonNull RecyclerView historyList, @NonNull AppCompatTextView summaryText,
      @NonNull LinearLayoutCompat summaryRow) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.listView = listView;
    this.coverImage = coverImage;
    this.barChart = barChart;
    this.chartContainer = chartContainer;
    this.titleText = titleText;
    this.legendRow = legendRow;
    this.emptyPrompt = emptyPrompt;
    this.contentStack = contentStack;
    this.ratioView = ratioView;
    this.tagList = tagList;
    this.historyList = historyList;
    this.summaryText = summaryText;
    this.summaryRow = summaryRow;
  }

}
