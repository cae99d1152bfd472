// Binding of layout dialog_no_permission.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Exposes the single view of its layout and declares no binding variables.
 */
public class DialogNoPermissionBinding extends PlainBinding {
  @NonNull public final TextView btnNoPermission;

  public DialogNoPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // map gets one id, and the private constructor reads the view for it back by position.
    this(bindingComponent, root, map(bindingComponent, root, R.id.btnNoPermission));
  }

  private DialogNoPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Slot 1 holds the view for that id, and slot 0 is not read. Because the field is a TextView,
    // the layout element can be any TextView subclass, such as a Button, without breaking the
    // cast.
    this.btnNoPermission = (TextView) bindings[1];
  }

  @NonNull public static DialogNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_no_permission, root, attachToRoot);
  }
  @NonNull public static DialogNoPermissionBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Returns the binding already attached to the view when there is one.
   */
  public static DialogNoPermissionBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
