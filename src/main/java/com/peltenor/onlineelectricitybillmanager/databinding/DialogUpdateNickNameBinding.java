// Binding of layout dialog_update_nick_name.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Has the same view shape as the message-board binding (an EditText, an ImageView and a
 * LinearLayout) but is tied to its own layout and ids.
 */
public class DialogUpdateNickNameBinding extends PlainBinding {
  @NonNull public final EditText edtNickName;
  @NonNull public final ImageView imageClose;
  @NonNull public final LinearLayout llSure;

  public DialogUpdateNickNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The order edtNickName, imageClose, llSure must match the slot order read in the private
    // constructor.
    this(bindingComponent, root, map(bindingComponent, root, R.id.edtNickName, R.id.imageClose, R.id.llSure));
  }

  private DialogUpdateNickNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Slot 0 is skipped and reading starts at 1. Each field is final and set once, so these view
    // references stay fixed for the life of the binding.
    this.edtNickName = (EditText) bindings[1];
    this.imageClose = (ImageView) bindings[2];
    this.llSure = (LinearLayout) bindings[3];
  }

  @NonNull public static DialogUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_update_nick_name, root, attachToRoot);
  }
  @NonNull public static DialogUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Unlike inflate, this has no NonNull mark: DataBindingUtil.bind is declared nullable, so
   * callers should check the result.
   */
  public static DialogUpdateNickNameBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
