// Binding of layout activity_main: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.peltenor.onlineelectricitybillmanager.BR;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity;
import com.peltenor.onlineelectricitybillmanager.module.main.MainViewModel;
import com.welsalia.common.widget.CommonTabLayout;

/**
 * Concrete and built on PlainBinding. It holds a CommonTabLayout and a ViewPager2 and implements
 * its own page and viewModel setters.
 */
public class ActivityMainBinding extends PlainBinding {
  @NonNull public final CommonTabLayout ctlTab;
  @NonNull public final ViewPager2 vpMain;
  @Nullable protected MainActivity mPage;
  @Nullable protected MainViewModel mViewModel;

  /**
   * map receives the ids of ctlTab and vpMain, and its array goes to the private constructor.
   */
  public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.ctlTab, R.id.vpMain));
  }

  /**
   * Entry 0 is skipped. Entry 1 is cast to CommonTabLayout and entry 2 to ViewPager2. If an entry
   * holds any other view type, construction fails with ClassCastException.
   */
  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.ctlTab = (CommonTabLayout) bindings[1];
    this.vpMain = (ViewPager2) bindings[2];
  }

  /**
   * The field changes before notifyPropertyChanged(BR.page) runs, so listeners that read getPage
   * see the new value.
   */
  public void setPage(@Nullable MainActivity page) { mPage = page; notifyPropertyChanged(BR.page); }
  @Nullable public MainActivity getPage() { return mPage; }

  /**
   * Likewise stores the view model first and then signals BR.viewModel. Null is accepted.
   */
  public void setViewModel(@Nullable MainViewModel viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); }
  @Nullable public MainViewModel getViewModel() { return mViewModel; }

  /**
   * Only the BR.page and BR.viewModel ids are handled, and each returns true after its setter
   * runs. For example, setVariable(BR.page, activity) stores the activity and notifies. Any other
   * id returns false without storing anything. A mismatched type throws ClassCastException when
   * cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((MainActivity) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((MainViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Inflates R.layout.activity_main. The view is added to root only when attachToRoot is true.
   */
  @NonNull public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
  }
  /**
   * Calls the three-argument inflate with a null parent and false.
   */
  @NonNull public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityMainBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
