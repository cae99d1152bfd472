// Binding of layout dialog_vip_reduced: page, viewModel, vipViewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.dialog.VipReducedDialog;
import com.peltenor.onlineelectricitybillmanager.module.vip.VipViewModel;
import com.welsalia.common.data.bean.GoodInfoWrap;

/**
 * Abstract: DialogVipReducedBindingImpl supplies the three setters and all binding logic. This
 * class holds the view references and the variable fields those setters write.
 */
public abstract class DialogVipReducedBinding extends ViewDataBinding {
  @NonNull public final ImageView imageClose;
  @NonNull public final TextView tvBuy;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvOriginalPrice;
  @NonNull public final TextView tvPrice;
  /**
   * The three variable fields are protected so the subclass setters can assign them. The getters
   * return whatever was last set, and null before the first set.
   */
  @Nullable protected VipReducedDialog mPage;
  @Nullable protected GoodInfoWrap mViewModel;
  @Nullable protected VipViewModel mVipViewModel;

  /**
   * Views arrive as arguments rather than from slots, so the subclass decides which mapped slot
   * feeds each parameter. _localFieldCount is passed through to ViewDataBinding.
   */
  protected DialogVipReducedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageClose, TextView tvBuy, TextView tvName, TextView tvOriginalPrice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  /**
   * In DialogVipReducedBindingImpl this setter stores the page and marks it dirty. The page is
   * read only when a click arrives, not during a binding pass.
   */
  public abstract void setPage(@Nullable VipReducedDialog page);
  @Nullable public VipReducedDialog getPage() { return mPage; }

  /**
   * The GoodInfoWrap set here supplies the texts for tvName, tvPrice and tvOriginalPrice.
   */
  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);
  @Nullable public GoodInfoWrap getViewModel() { return mViewModel; }

  public abstract void setVipViewModel(@Nullable VipViewModel vipViewModel);
  @Nullable public VipViewModel getVipViewModel() { return mVipViewModel; }

  @NonNull public static DialogVipReducedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the concrete subclass instance, typed as this abstract
    // class.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_vip_reduced, root, attachToRoot);
  }
  @NonNull public static DialogVipReducedBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogVipReducedBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
