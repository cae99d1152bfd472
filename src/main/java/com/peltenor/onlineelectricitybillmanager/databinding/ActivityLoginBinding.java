// Binding of layout activity_login: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.BR;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.login.LoginActivity;
import com.welsalia.phonelogin.PhoneLoginViewModel;

/**
 * Concrete, unlike the camera binding. It extends PlainBinding and implements the page and
 * viewModel setters and setVariable itself.
 */
public class ActivityLoginBinding extends PlainBinding {
  @NonNull public final TextView tvLogin;
  @NonNull public final TextView tvUser;
  @Nullable protected LoginActivity mPage;
  @Nullable protected PhoneLoginViewModel mViewModel;

  /**
   * Looks up the two views through map using their ids and hands the resulting array to the
   * private constructor.
   */
  public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.tvLogin, R.id.tvUser));
  }

  /**
   * Entry 0 of the array is not read. Entries 1 and 2 become tvLogin and tvUser through casts to
   * TextView. If either entry holds another view type, the cast throws ClassCastException.
   */
  private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvLogin = (TextView) bindings[1];
    this.tvUser = (TextView) bindings[2];
  }

  /**
   * Stores the page and then notifies listeners of BR.page, so binding expressions that use page
   * can run again. A null page is stored the same way.
   */
  public void setPage(@Nullable LoginActivity page) { mPage = page; notifyPropertyChanged(BR.page); }
  @Nullable public LoginActivity getPage() { return mPage; }

  public void setViewModel(@Nullable PhoneLoginViewModel viewModel) { mViewModel = viewModel; notifyPropertyChanged(BR.viewModel); }
  @Nullable public PhoneLoginViewModel getViewModel() { return mViewModel; }

  /**
   * Routes a value by its BR id. For example, setVariable(BR.viewModel, vm) calls setViewModel and
   * returns true. Any id other than page or viewModel changes nothing and returns false. A value
   * of the wrong type throws ClassCastException, while null passes the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((LoginActivity) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((PhoneLoginViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add the root view, for
   * example with setContentView.
   */
  @NonNull public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityLoginBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
