// Binding of layout fragment_family_pay: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltenor.onlineelectricitybillmanager.R;
import pay.PayFragment;
import pay.PayViewModel;

/**
 * Holds one FrameLayout plus PayFragment and PayViewModel variables from the pay package. A
 * subclass implements the setters for those variables.
 */
public abstract class FragmentFamilyPayBinding extends ViewDataBinding {
  /**
   * adContainer is the only view field; any other view in the layout can be reached only through
   * getRoot.
   */
  @NonNull public final FrameLayout adContainer;
  @Nullable protected PayFragment mPage;
  @Nullable protected PayViewModel mViewModel;

  /**
   * The single view comes from the subclass, and _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected FragmentFamilyPayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  /**
   * Implemented by the subclass. getPage returns the stored field, which is null until set.
   */
  public abstract void setPage(@Nullable PayFragment page);
  @Nullable public PayFragment getPage() { return mPage; }

  public abstract void setViewModel(@Nullable PayViewModel viewModel);
  @Nullable public PayViewModel getViewModel() { return mViewModel; }

  @NonNull public static FragmentFamilyPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_family_pay, and the result is the subclass instance.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_family_pay, root, attachToRoot);
  }
  @NonNull public static FragmentFamilyPayBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentFamilyPayBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
