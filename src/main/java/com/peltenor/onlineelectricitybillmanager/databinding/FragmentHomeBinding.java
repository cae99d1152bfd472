// Binding of layout fragment_home: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.home.HomeFragment;
import com.peltenor.onlineelectricitybillmanager.module.home.HomeViewModel;

/**
 * Abstract binding for the home page. It exposes twenty-eight final view references and two layout
 * variables, but leaves setPage and setViewModel to a subclass. Code elsewhere reaches the cards,
 * chart, tool entries and text views through these fields instead of looking views up by id.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. The non-null annotation holds
   * only as long as the subclass passes real views, so callers use these fields without checks.
   */
  @NonNull public final ShapeTextView btnAsk;
  @NonNull public final FrameLayout cardElec;
  @NonNull public final FrameLayout cardWater;
  @NonNull public final ImageView fabEdit;
  @NonNull public final ImageView ivMeterMore;
  @NonNull public final ImageView ivTopBg;
  /**
   * The chart is the charting library's LineChart, so this binding only hands out the view; any
   * chart data has to be applied to it through that library.
   */
  @NonNull public final LineChart lineChart;
  @NonNull public final LinearLayout llCalc;
  @NonNull public final ShapeLinearLayout llFamilyGroup;
  @NonNull public final LinearLayout llOcr;
  @NonNull public final ShapeLinearLayout llWarning;
  @NonNull public final RecyclerView recyclerViewMeterCards;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final LinearLayout toolCarbon;
  @NonNull public final LinearLayout toolElecCalc;
  @NonNull public final LinearLayout toolGasCalc;
  @NonNull public final LinearLayout toolPay;
  @NonNull public final LinearLayout toolWaterCalc;
  @NonNull public final TextView tvCards;
  @NonNull public final TextView tvElecAmount;
  @NonNull public final TextView tvElecChange;
  @NonNull public final TextView tvElecTitle;
  @NonNull public final TextView tvFamilyCount;
  @NonNull public final TextView tvTrendSummary;
  @NonNull public final TextView tvWarning;
  @NonNull public final TextView tvWaterAmount;
  @NonNull public final TextView tvWaterChange;
  @NonNull public final TextView tvWaterTitle;
  /**
   * These fields are protected so the subclass's setters can write them. They stay null until set,
   * and the getters below read only them.
   */
  @Nullable protected HomeFragment mPage;
  @Nullable protected HomeViewModel mViewModel;

  /**
   * The constructor copies each argument into its same-named field in a fixed parameter order.
   * Swapping two arguments of different types fails to compile, but swapping two of the many
   * TextViews, such as tvElecAmount and tvWaterAmount, would compile and quietly put text into the
   * wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView btnAsk, FrameLayout cardElec, FrameLayout cardWater, ImageView fabEdit, ImageView ivMeterMore, ImageView ivTopBg, LineChart lineChart, LinearLayout llCalc, ShapeLinearLayout llFamilyGroup, LinearLayout llOcr, ShapeLinearLayout llWarning, RecyclerView recyclerViewMeterCards, SwipeRefreshLayout swipeRefresh, LinearLayout toolCarbon, LinearLayout toolElecCalc, LinearLayout toolGasCalc, LinearLayout toolPay, LinearLayout toolWaterCalc, TextView tvCards, TextView tvElecAmount, TextView tvElecChange, TextView tvElecTitle, TextView tvFamilyCount, TextView tvTrendSummary, TextView tvWarning, TextView tvWaterAmount, TextView tvWaterChange, TextView tvWaterTitle) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass will
    // track, so it can size its listener slots before any variable is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAsk = btnAsk;
    this.cardElec = cardElec;
    this.cardWater = cardWater;
    this.fabEdit = fabEdit;
    this.ivMeterMore = ivMeterMore;
    this.ivTopBg = ivTopBg;
    this.lineChart = lineChart;
    this.llCalc = llCalc;
    this.llFamilyGroup = llFamilyGroup;
    this.llOcr = llOcr;
    this.llWarning = llWarning;
    this.recyclerViewMeterCards = recyclerViewMeterCards;
    this.swipeRefresh = swipeRefresh;
    this.toolCarbon = toolCarbon;
    this.toolElecCalc = toolElecCalc;
    this.toolGasCalc = toolGasCalc;
    this.toolPay = toolPay;
    this.toolWaterCalc = toolWaterCalc;
    this.tvCards = tvCards;
    this.tvElecAmount = tvElecAmount;
    this.tvElecChange = tvElecChange;
    this.tvElecTitle = tvElecTitle;
    this.tvFamilyCount = tvFamilyCount;
    this.tvTrendSummary = tvTrendSummary;
    this.tvWarning = tvWarning;
    this.tvWaterAmount = tvWaterAmount;
    this.tvWaterChange = tvWaterChange;
    this.tvWaterTitle = tvWaterTitle;
  }

  /**
   * Abstract: the subclass must store the fragment in mPage for getPage to return it, and it
   * decides how the change reaches the views.
   */
  public abstract void setPage(@Nullable HomeFragment page);
  @Nullable public HomeFragment getPage() { return mPage; }

  /**
   * Same contract as setPage: the subclass must store the value in mViewModel, or getViewModel
   * keeps returning null.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
  @Nullable public HomeViewModel getViewModel() { return mViewModel; }

  /**
   * DataBindingUtil picks the concrete binding for this layout. With attachToRoot false, the
   * parent only supplies layout params.
   */
  @NonNull public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }
  /**
   * Passes no parent and no attach, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * DataBindingUtil.bind finds or creates the binding for an already inflated view. The result is
   * cast to this type on return, so a view from another layout fails that cast.
   */
  public static FragmentHomeBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
