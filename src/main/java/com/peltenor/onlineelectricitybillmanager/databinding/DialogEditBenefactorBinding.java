// Binding of layout dialog_edit_benefactor.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Has seven views and no variables or setVariable override. Its four TextViews and two
 * LinearLayouts are filled and wired by calling code.
 */
public class DialogEditBenefactorBinding extends PlainBinding {
  @NonNull public final ImageView imageClose;
  @NonNull public final LinearLayout llDelete;
  @NonNull public final LinearLayout llSure;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvPermission;
  @NonNull public final TextView tvPhone;
  @NonNull public final TextView tvRelation;

  /**
   * Passes seven ids to map. The private constructor relies on their order to match array entries
   * to fields.
   */
  public DialogEditBenefactorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.imageClose, R.id.llDelete, R.id.llSure, R.id.tvName, R.id.tvPermission, R.id.tvPhone, R.id.tvRelation));
  }

  /**
   * Entry 0 is not read. Entry 1 is cast to ImageView, entries 2 and 3 to LinearLayout, and
   * entries 4 to 7 to TextView. Reordering the ids passed to map would swap fields or throw
   * ClassCastException.
   */
  private DialogEditBenefactorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.imageClose = (ImageView) bindings[1];
    this.llDelete = (LinearLayout) bindings[2];
    this.llSure = (LinearLayout) bindings[3];
    this.tvName = (TextView) bindings[4];
    this.tvPermission = (TextView) bindings[5];
    this.tvPhone = (TextView) bindings[6];
    this.tvRelation = (TextView) bindings[7];
  }

  /**
   * Inflates R.layout.dialog_edit_benefactor. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull public static DialogEditBenefactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_edit_benefactor, root, attachToRoot);
  }
  /**
   * No parent and not attached.
   */
  @NonNull public static DialogEditBenefactorBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogEditBenefactorBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
