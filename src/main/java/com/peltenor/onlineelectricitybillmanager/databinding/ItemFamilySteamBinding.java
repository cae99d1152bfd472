// Binding of layout item_family_steam: items variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo;

/**
 * Abstract row binding for one family member on the Family tab. Name, relation and status views
 * are fed from the MemberItemVo stored in mItems, and the subclass implements setItems.
 */
public abstract class ItemFamilySteamBinding extends ItemRowBinding {
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvRelation;
  @NonNull public final TextView tvStatus;
  /**
   * Although named in the plural, this holds a single member. It is null until the subclass's
   * setItems runs.
   */
  @Nullable protected MemberItemVo mItems;

  /**
   * Stores the three already cast views; which array slot becomes which view is decided by the
   * subclass.
   */
  protected ItemFamilySteamBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvRelation, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvRelation = tvRelation;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract: the subclass must assign mItems for getItems to return the member.
   */
  public abstract void setItems(@Nullable MemberItemVo items);
  @Nullable public MemberItemVo getItems() { return mItems; }

  @NonNull public static ItemFamilySteamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The concrete binding is chosen by DataBindingUtil, and the result is cast to this abstract
    // type.
    return DataBindingUtil.inflate(inflater, R.layout.item_family_steam, root, attachToRoot);
  }
  /**
   * Inflates with no parent, so the caller attaches the row.
   */
  @NonNull public static ItemFamilySteamBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Only a view from item_family_steam passes the cast on return.
   */
  public static ItemFamilySteamBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
