// Binding of layout dialog_delete_tip.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Holds two LinearLayouts and one TextView and has no variables. Click handling and text are set
 * by the code that uses it.
 */
public class DialogDeleteTipBinding extends PlainBinding {
  @NonNull public final LinearLayout llCancel;
  @NonNull public final LinearLayout llSure;
  @NonNull public final TextView tvName;

  /**
   * Passes the ids of llCancel, llSure and tvName to map in that order.
   */
  public DialogDeleteTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.llCancel, R.id.llSure, R.id.tvName));
  }

  /**
   * Entry 0 is not read. Entries 1 and 2 are cast to LinearLayout and entry 3 to TextView. A view
   * of another type throws ClassCastException.
   */
  private DialogDeleteTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.llCancel = (LinearLayout) bindings[1];
    this.llSure = (LinearLayout) bindings[2];
    this.tvName = (TextView) bindings[3];
  }

  /**
   * Inflates R.layout.dialog_delete_tip through DataBindingUtil.
   */
  @NonNull public static DialogDeleteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_delete_tip, root, attachToRoot);
  }
  /**
   * Uses a null parent and does not attach, so the root view has no parent layout parameters yet.
   */
  @NonNull public static DialogDeleteTipBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogDeleteTipBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
