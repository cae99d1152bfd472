// Binding of layout item_history: item variables.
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
 * Abstract row binding for one history reading. It has date, reading and usage views and a
 * RecentRecordVo in mItem, and the subclass implements setItem.
 */
public abstract class ItemHistoryBinding extends ItemRowBinding {
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvReading;
  @NonNull public final TextView tvUsage;
  /**
   * Written only by the subclass's setItem; it is null until then.
   */
  @Nullable protected RecentRecordVo mItem;

  /**
   * Stores the three views in parameter order; which array slot feeds each one is decided by the
   * subclass.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvReading, TextView tvUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvReading = tvReading;
    this.tvUsage = tvUsage;
  }

  /**
   * Abstract: the subclass must assign mItem for getItem to return the record.
   */
  public abstract void setItem(@Nullable RecentRecordVo item);
  @Nullable public RecentRecordVo getItem() { return mItem; }

  @NonNull public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding, and the result is cast to this abstract type.
    return DataBindingUtil.inflate(inflater, R.layout.item_history, root, attachToRoot);
  }
  /**
   * Inflates with no parent and no attach.
   */
  @NonNull public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Fails the cast on return for a view from any layout other than item_history.
   */
  public static ItemHistoryBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
