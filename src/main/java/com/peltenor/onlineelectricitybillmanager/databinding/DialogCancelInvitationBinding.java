// Binding of layout dialog_cancel_invitation.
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
 * Has views only. There are no variables and no setVariable override, so code fills the views
 * directly.
 */
public class DialogCancelInvitationBinding extends PlainBinding {
  @NonNull public final ImageView imageClose;
  @NonNull public final LinearLayout llCancelInvitation;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvPermission;
  @NonNull public final TextView tvPhone;
  @NonNull public final TextView tvRelation;

  /**
   * Passes six ids to map. Their order decides which array entry the private constructor reads for
   * each field.
   */
  public DialogCancelInvitationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.imageClose, R.id.llCancelInvitation, R.id.tvName, R.id.tvPermission, R.id.tvPhone, R.id.tvRelation));
  }

  /**
   * Entry 0 is not read. Entries 1 to 6 become imageClose, llCancelInvitation and the four
   * TextViews in the order of the ids. A cast to the wrong view type throws ClassCastException.
   */
  private DialogCancelInvitationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.imageClose = (ImageView) bindings[1];
    this.llCancelInvitation = (LinearLayout) bindings[2];
    this.tvName = (TextView) bindings[3];
    this.tvPermission = (TextView) bindings[4];
    this.tvPhone = (TextView) bindings[5];
    this.tvRelation = (TextView) bindings[6];
  }

  /**
   * Inflates R.layout.dialog_cancel_invitation. With attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull public static DialogCancelInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_invitation, root, attachToRoot);
  }
  /**
   * No parent and not attached, so the dialog code must place the root view itself.
   */
  @NonNull public static DialogCancelInvitationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogCancelInvitationBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
