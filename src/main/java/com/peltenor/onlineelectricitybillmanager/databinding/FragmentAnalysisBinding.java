// Binding of layout fragment_analysis: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.peltenor.onlineelectricitybillmanager.BR;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.analysis.AnalysisFragment;
import com.peltenor.onlineelectricitybillmanager.module.analysis.AnalysisViewModel;

/**
 * Holds a LineChart from com.github.mikephil.charting plus six TextViews. page and viewModel are
 * stored and announced, but no code here draws from them, so the chart and the texts are filled
 * through these fields.
 */
public class FragmentAnalysisBinding extends PlainBinding {
  @NonNull public final LineChart lineChart;
  @NonNull public final TextView tvElectricityBill;
  @NonNull public final TextView tvMonth;
  @NonNull public final TextView tvReading;
  @NonNull public final TextView tvTrendSummary;
  @NonNull public final TextView tvTrendSummary1;
  @NonNull public final TextView tvWaterBill;
  @Nullable protected AnalysisFragment mPage;
  @Nullable protected AnalysisViewModel mViewModel;

  public FragmentAnalysisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven ids are passed here, and their views are read back from slots 1 to 7 in the same
    // order.
    this(bindingComponent, root, map(bindingComponent, root, R.id.lineChart, R.id.tvElectricityBill, R.id.tvMonth, R.id.tvReading, R.id.tvTrendSummary, R.id.tvTrendSummary1, R.id.tvWaterBill));
  }

  private FragmentAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.lineChart = (LineChart) bindings[1];
    // Six of the seven fields are TextViews, so only the LineChart cast catches an id-order
    // mistake. Swapping two TextView ids fails silently, for example giving tvMonth the view meant
    // for tvReading.
    this.tvElectricityBill = (TextView) bindings[2];
    this.tvMonth = (TextView) bindings[3];
    this.tvReading = (TextView) bindings[4];
    this.tvTrendSummary = (TextView) bindings[5];
    this.tvTrendSummary1 = (TextView) bindings[6];
    this.tvWaterBill = (TextView) bindings[7];
  }

  /**
   * The field is assigned before notifyPropertyChanged, so an observer that calls getPage sees the
   * new page.
   */
  public void setPage(@Nullable AnalysisFragment page) { mPage = page; notifyPropertyChanged(BR.page); }
  @Nullable public AnalysisFragment getPage() { return mPage; }

  /**
   * Same order for the view model: the field is stored first, then BR.viewModel is announced.
   */
  public void setViewModel(@Nullable AnalysisViewModel viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); }
  @Nullable public AnalysisViewModel getViewModel() { return mViewModel; }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((AnalysisFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AnalysisViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; when attachToRoot is true, the view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_analysis, root, attachToRoot);
  }
  @NonNull public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * The result is nullable, as DataBindingUtil.bind is declared.
   */
  public static FragmentAnalysisBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
