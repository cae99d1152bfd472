// Binding of layout dialog_initation_family_members. The relation and the permission are each one field of the layout, which the code reaches as input*, mbt* and tv*.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Twelve fields but only eight distinct views. The four mbt* and tv* fields refer to the same
 * EditText objects as inputPermissions and inputRelation.
 */
public class DialogInitationFamilyMembersBinding extends PlainBinding {
  @NonNull public final EditText edtName;
  @NonNull public final EditText edtPhone;
  @NonNull public final ImageView imageClose;
  @NonNull public final ImageView imageSelectPermission;
  @NonNull public final ImageView imageSelectRelation;
  @NonNull public final EditText inputPermissions;
  @NonNull public final EditText inputRelation;
  @NonNull public final LinearLayout llSend;
  @NonNull public final TextView mbtPermission;
  @NonNull public final TextView mbtRelationshipWithOwner;
  @NonNull public final TextView tvPermission;
  @NonNull public final TextView tvRelation;

  /**
   * map receives only eight ids. The mbt* and tv* fields are not looked up but assigned from two
   * of these views.
   */
  public DialogInitationFamilyMembersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.edtName, R.id.edtPhone, R.id.imageClose, R.id.imageSelectPermission, R.id.imageSelectRelation, R.id.inputPermissions, R.id.inputRelation, R.id.llSend));
  }

  /**
   * Entry 0 is not read. Entries 1 and 2 are cast to EditText, 3 to 5 to ImageView, 6 and 7 to
   * EditText, and 8 to LinearLayout. A mismatched type throws ClassCastException.
   */
  private DialogInitationFamilyMembersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.edtName = (EditText) bindings[1];
    this.edtPhone = (EditText) bindings[2];
    this.imageClose = (ImageView) bindings[3];
    this.imageSelectPermission = (ImageView) bindings[4];
    this.imageSelectRelation = (ImageView) bindings[5];
    this.inputPermissions = (EditText) bindings[6];
    this.inputRelation = (EditText) bindings[7];
    this.llSend = (LinearLayout) bindings[8];
    // These assignments compile because EditText extends TextView. Each alias is the same object,
    // so tvPermission.setText("1") also changes inputPermissions.getText(). A listener set through
    // one alias is also the listener of the others.
    this.mbtPermission = inputPermissions;
    this.mbtRelationshipWithOwner = inputRelation;
    this.tvPermission = inputPermissions;
    this.tvRelation = inputRelation;
  }

  /**
   * Inflates R.layout.dialog_initation_family_members. The view is attached to root only when
   * attachToRoot is true.
   */
  @NonNull public static DialogInitationFamilyMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_initation_family_members, root, attachToRoot);
  }
  /**
   * Calls the three-argument form with no parent and without attaching.
   */
  @NonNull public static DialogInitationFamilyMembersBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogInitationFamilyMembersBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
