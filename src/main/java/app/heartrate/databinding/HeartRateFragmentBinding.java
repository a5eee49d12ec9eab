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
 * Holds the views of the heart-rate screen. Every field is non-null by contract, but the
 * constructor performs no null checks.
 */
public final class HeartRateFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton detailButton;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatImageView detailIcon;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView measureCountText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView measurement;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final AppCompatTextView unit;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView reportIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final RatioView ratioView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final LinearLayoutCompat summary;

  @NonNull
  public final AppCompatTextView title;

  /**
   * All 22 arguments are positional. root and layout are both ConstraintLayout, and historyList,
   * recyclerView and resultList are all RecyclerView. Several text and image views share types
   * too. A swapped argument compiles without error and only misbinds views at runtime.
   */
  public HeartRateFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton detailButton, @NonNull RecyclerView historyList,
      @NonNull AppCompatImageView detailIcon, @NonNull BarChart barChart,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView measureCountText,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView measurement,
      @NonNull LinearLayoutCompat buttonRow, @NonNull AppCompatTextView unit,
      @NonNull FrameLayout adContainer, @NonNull AppCompatImageView reportIcon,
      @NonNull AppCompatImageView shareIcon, @NonNull RatioView ratioView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView resultList,
      @NonNull AppCompatTextView value, @NonNull AppCompatTextView label,
      @NonNull AppCompatImageView moreIcon, @NonNull LinearLayoutCompat summary,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.detailButton = detailButton;
    this.historyList = historyList;
    this.detailIcon = detailIcon;
    this.barChart = barChart;
    this.layout = layout;
    this.measureCountText = measureCountText;
    this.icon = icon;
    this.measurement = measurement;
    this.buttonRow = buttonRow;
    this.unit = unit;
    this.adContainer = adContainer;
    this.reportIcon = reportIcon;
    this.shareIcon = shareIcon;
    this.ratioView = ratioView;
    this.recyclerView = recyclerView;
    this.resultList = resultList;
    this.value = value;
    this.label = label;
    this.moreIcon = moreIcon;
    this.summary = summary;
    this.title = title;
  }
}
