// Binding of layout fragment_message: page, viewModel variables.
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
import com.peltenor.onlineelectricitybillmanager.module.message.MessageFragment;
import com.peltenor.onlineelectricitybillmanager.module.message.NotifyViewModel;

/**
 * Holds the message page's list view and its two layout variables. The fragment is a
 * MessageFragment and the view model a NotifyViewModel, so setVariable casts each value to its own
 * type.
 */
public class FragmentMessageBinding extends PlainBinding {
  @NonNull public final RecyclerView recyclerView;
  @Nullable protected MessageFragment mPage;
  /**
   * Both fields start null and only the setters below change them.
   */
  @Nullable protected NotifyViewModel mViewModel;

  public FragmentMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // map is given a single id, and the private constructor reads the view it returns from index
    // 1.
    this(bindingComponent, root, map(bindingComponent, root, R.id.recyclerView));
  }

  private FragmentMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Index 1 must match the one id passed to map above; index 0 is not read.
    this.recyclerView = (RecyclerView) bindings[1];
  }

  /**
   * Stores the fragment and then notifies listeners of BR.page so bound expressions can update.
   * Null is accepted and clears it.
   */
  public void setPage(@Nullable MessageFragment page) { mPage = page; notifyPropertyChanged(BR.page); }
  @Nullable public MessageFragment getPage() { return mPage; }

  public void setViewModel(@Nullable NotifyViewModel viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); }
  @Nullable public NotifyViewModel getViewModel() { return mViewModel; }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of the wrong type throws ClassCastException here, while null passes the cast and
    // clears the field.
    if (BR.page == variableId) {
      setPage((MessageFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((NotifyViewModel) variable);
    } else {
      // An unrecognized id leaves both fields untouched and reports false to the caller.
      return false;
    }
    return true;
  }

  @NonNull public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot);
  }
  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * The result is cast to this type on return, so a view from another layout fails.
   */
  public static FragmentMessageBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
