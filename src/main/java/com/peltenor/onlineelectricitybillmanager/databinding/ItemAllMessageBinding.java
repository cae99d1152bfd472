// Binding of layout item_all_message: item variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.data.entity.MessageItemVo;

/**
 * Abstract row binding for one message in the all-messages list. Its three text views are filled
 * from a MessageItemVo held in mItem, and the subclass supplies setItem and the actual binding.
 */
public abstract class ItemAllMessageBinding extends ItemRowBinding {
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvTime;
  /**
   * mItem is written only by the subclass's setItem, so getItem returns null until a row has been
   * bound.
   */
  @Nullable protected MessageItemVo mItem;

  /**
   * The views arrive already cast. This constructor only stores them, so the subclass decides
   * which found view becomes tvContent, tvName or tvTime.
   */
  protected ItemAllMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Abstract: the subclass must assign mItem here for getItem to see it.
   */
  public abstract void setItem(@Nullable MessageItemVo item);
  @Nullable public MessageItemVo getItem() { return mItem; }

  @NonNull public static ItemAllMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is cast to this abstract type, while DataBindingUtil picks the concrete class.
    return DataBindingUtil.inflate(inflater, R.layout.item_all_message, root, attachToRoot);
  }
  /**
   * Inflates with no parent and no attach.
   */
  @NonNull public static ItemAllMessageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Returns the binding for a view inflated from item_all_message; a view from another layout
   * fails the cast.
   */
  public static ItemAllMessageBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
