// Binding of layout item_multi_table_management: item variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterCardVo;

/**
 * Holds the four row views and the meter card; the subclass's setItem fills mItem and triggers the
 * rebind that ItemRowBinding runs.
 */
public abstract class ItemMultiTableManagementBinding extends ItemRowBinding {
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvReading;
  @NonNull public final TextView tvType;
  @Nullable protected WdMeterCardVo mItem;

  /**
   * The views come already found by the subclass; _localFieldCount goes straight to
   * ItemRowBinding.
   */
  protected ItemMultiTableManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvName, TextView tvReading, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReading = tvReading;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable WdMeterCardVo item);
  /**
   * Returns the card last set, or null before any.
   */
  @Nullable public WdMeterCardVo getItem() { return mItem; }

  /**
   * DataBindingUtil picks the binding class for this layout id; with attachToRoot false, root only
   * supplies layout params.
   */
  @NonNull public static ItemMultiTableManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_multi_table_management, root, attachToRoot);
  }
  @NonNull public static ItemMultiTableManagementBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemMultiTableManagementBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
