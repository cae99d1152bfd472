// Binding of layout fragment_history: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.peltenor.onlineelectricitybillmanager.BR;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.history.HistoryFragment;
import com.peltenor.onlineelectricitybillmanager.module.history.HistoryViewModel;

/**
 * Holds the history page's list and title views plus the fragment and view model handed to the
 * layout as variables. Its setters are concrete and announce each change by its BR id.
 */
public class FragmentHistoryBinding extends PlainBinding {
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvTitle;
  /**
   * Both variable fields start null and change only through setPage, setViewModel or setVariable;
   * the getters hand back whatever was last stored.
   */
  @Nullable protected HistoryFragment mPage;
  @Nullable protected HistoryViewModel mViewModel;

  public FragmentHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // map returns the found views as an array, which the private constructor below reads by fixed
    // index.
    this(bindingComponent, root, map(bindingComponent, root, R.id.recyclerView, R.id.tvTitle));
  }

  private FragmentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // The casts expect recyclerView at index 1 and tvTitle at index 2, in the same order as the
    // ids given to map. Changing the id list or these indices alone would pick the wrong view or
    // throw ClassCastException. Index 0 is never read here.
    this.recyclerView = (RecyclerView) bindings[1];
    this.tvTitle = (TextView) bindings[2];
  }

  /**
   * Stores the fragment, then notifies listeners of BR.page so expressions that read page can be
   * evaluated again. Passing null clears it.
   */
  public void setPage(@Nullable HistoryFragment page) { mPage = page; notifyPropertyChanged(BR.page); }
  @Nullable public HistoryFragment getPage() { return mPage; }

  public void setViewModel(@Nullable HistoryViewModel viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); }
  @Nullable public HistoryViewModel getViewModel() { return mViewModel; }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes a generic value by its BR id. A value of the wrong type throws ClassCastException at
    // the cast, while null passes the cast and clears the field.
    if (BR.page == variableId) {
      setPage((HistoryFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((HistoryViewModel) variable);
    } else {
      // An unknown id stores nothing and returns false, which tells the caller that this layout
      // has no such variable.
      return false;
    }
    return true;
  }

  @NonNull public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the view
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_history, root, attachToRoot);
  }
  /**
   * Passes no parent, so the root view's layout params are not resolved against any container.
   */
  @NonNull public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentHistoryBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
