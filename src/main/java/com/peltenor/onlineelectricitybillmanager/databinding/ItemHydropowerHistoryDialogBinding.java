// Binding of layout item_hydropower_history_dialog: item variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.data.entity.RecentRecordVo;

/**
 * Abstract row binding for one recent reading in the meter dialog. It has a date view and a
 * reading value view and keeps the RecentRecordVo in mItem; the subclass provides setItem.
 */
public abstract class ItemHydropowerHistoryDialogBinding extends ItemRowBinding {
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvReadingValue;
  /**
   * Set only by the subclass's setItem; it is null before the first bind.
   */
  @Nullable protected RecentRecordVo mItem;

  /**
   * Stores the two views as given; which array slot supplies each one is the subclass's choice.
   */
  protected ItemHydropowerHistoryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvReadingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvReadingValue = tvReadingValue;
  }

  /**
   * Abstract: the subclass must assign mItem for getItem to return it.
   */
  public abstract void setItem(@Nullable RecentRecordVo item);
  @Nullable public RecentRecordVo getItem() { return mItem; }

  @NonNull public static ItemHydropowerHistoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding, and the result is cast to this abstract type.
    return DataBindingUtil.inflate(inflater, R.layout.item_hydropower_history_dialog, root, attachToRoot);
  }
  /**
   * Inflates detached, leaving attachment to the caller.
   */
  @NonNull public static ItemHydropowerHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Only a view from item_hydropower_history_dialog passes the cast on return.
   */
  public static ItemHydropowerHistoryDialogBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
