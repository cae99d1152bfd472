// Binding of layout fragment_all_message: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.peltenor.onlineelectricitybillmanager.BR;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.message.AllMessageFragment;
import com.peltenor.onlineelectricitybillmanager.module.message.MessageViewModel;

/**
 * Unlike the abstract bindings, this class stores page and viewModel itself. Setting either only
 * records the value and notifies observers; no view here is updated from them.
 */
public class FragmentAllMessageBinding extends PlainBinding {
  @NonNull public final RecyclerView recyclerView;
  @Nullable protected AllMessageFragment mPage;
  @Nullable protected MessageViewModel mViewModel;

  public FragmentAllMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Only recyclerView is mapped, and it is read from slot 1.
    this(bindingComponent, root, map(bindingComponent, root, R.id.recyclerView));
  }

  private FragmentAllMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.recyclerView = (RecyclerView) bindings[1];
  }

  /**
   * Records the page and then calls notifyPropertyChanged with BR.page. Unlike the dirty path in
   * DialogVipReducedBindingImpl, no rebind is requested.
   */
  public void setPage(@Nullable AllMessageFragment page) { mPage = page; notifyPropertyChanged(BR.page); }
  @Nullable public AllMessageFragment getPage() { return mPage; }

  public void setViewModel(@Nullable MessageViewModel viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); }
  @Nullable public MessageViewModel getViewModel() { return mViewModel; }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((AllMessageFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((MessageViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull public static FragmentAllMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_all_message, root, attachToRoot);
  }
  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull public static FragmentAllMessageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentAllMessageBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
