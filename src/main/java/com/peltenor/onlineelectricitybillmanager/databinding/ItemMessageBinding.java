// Binding of layout item_message: item variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.data.entity.NotifyItemVo;

/**
 * Abstract row binding for one notification. It has five TextViews, including accept and reject
 * buttons that are plain TextViews, fed from a NotifyItemVo in mItem; the subclass implements
 * setItem.
 */
public abstract class ItemMessageBinding extends ItemRowBinding {
  /**
   * The two buttons are exposed as fields so a list adapter can attach click handlers to them
   * directly.
   */
  @NonNull public final TextView btnAccept;
  @NonNull public final TextView btnReject;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvStatus;
  @NonNull public final TextView tvTime;
  /**
   * Assigned only by the subclass's setItem; it is null until a row is bound.
   */
  @Nullable protected NotifyItemVo mItem;

  /**
   * Copies the five views in parameter order. Since all five are TextViews, passing them in the
   * wrong order would still compile and show text, or take clicks, on the wrong view.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAccept, TextView btnReject, TextView tvContent, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Abstract: mItem must be set here, or getItem keeps returning null.
   */
  public abstract void setItem(@Nullable NotifyItemVo item);
  @Nullable public NotifyItemVo getItem() { return mItem; }

  @NonNull public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding, and the result is cast to this abstract type.
    return DataBindingUtil.inflate(inflater, R.layout.item_message, root, attachToRoot);
  }
  /**
   * Inflates without a parent, so the caller attaches the row.
   */
  @NonNull public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * A view that was not inflated from item_message fails the cast on return.
   */
  public static ItemMessageBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
