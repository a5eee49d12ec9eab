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
 * Holds the views of the report screen. Fields are non-null by contract, and nothing here checks
 * them.
 */
public final class ReportFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton sureButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final BarChart lineChart;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final AppCompatTextView measureCount;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final AppCompatTextView measurement;

  @NonNull
  public final AppCompatTextView unit;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RatioView ratioView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView summaryList;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final FrameLayout footerHolder;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final FrameLayout historyHolder;

  @NonNull
  public final LinearLayoutCompat footer;

  /**
   * All 21 arguments are positional. Many share types: five AppCompatTextViews besides title,
   * three FrameLayouts, two RecyclerViews, two LinearLayoutCompats and two ConstraintLayouts. A
   * swapped argument compiles and only misbinds views at runtime.
   */
  public ReportFragmentBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton sureButton,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon,
      @NonNull BarChart lineChart, @NonNull ConstraintLayout panel,
      @NonNull AppCompatTextView measureCount, @NonNull LinearLayoutCompat buttonRow,
      @NonNull AppCompatTextView measurement, @NonNull AppCompatTextView unit,
      @NonNull AppCompatTextView value, @NonNull FrameLayout adContainer,
      @NonNull RatioView ratioView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView summaryList, @NonNull AppCompatTextView footerText,
      @NonNull FrameLayout footerHolder, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView noteText, @NonNull FrameLayout historyHolder,
      @NonNull LinearLayoutCompat footer) {
    this.root = root;
    this.sureButton = sureButton;
    this.title = title;
    this.icon = icon;
    this.lineChart = lineChart;
    this.panel = panel;
    this.measureCount = measureCount;
    this.buttonRow = buttonRow;
    this.measurement = measurement;
    this.unit = unit;
    this.value = value;
    this.adContainer = adContainer;
    this.ratioView = ratioView;
    this.recyclerView = recyclerView;
    this.summaryList = summaryList;
    this.footerText = footerText;
    this.footerHolder = footerHolder;
    this.statusText = statusText;
    this.noteText = noteText;
    this.historyHolder = historyHolder;
    this.footer = footer;
  }
}
