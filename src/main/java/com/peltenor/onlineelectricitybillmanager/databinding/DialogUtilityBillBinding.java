// Binding of layout dialog_utility_bill.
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
 * Exposes two EditText inputs plus imageClose and llSure. There are no binding variables, so typed
 * values are read straight from the EditText fields.
 */
public class DialogUtilityBillBinding extends PlainBinding {
  @NonNull public final EditText edtElectricityBill;
  @NonNull public final EditText edtWaterBill;
  @NonNull public final ImageView imageClose;
  @NonNull public final LinearLayout llSure;

  public DialogUtilityBillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The four ids are passed in the order the private constructor expects: edtElectricityBill,
    // edtWaterBill, imageClose, llSure.
    this(bindingComponent, root, map(bindingComponent, root, R.id.edtElectricityBill, R.id.edtWaterBill, R.id.imageClose, R.id.llSure));
  }

  private DialogUtilityBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // The two EditText fields share a type, so swapping their ids in map would pass the casts but
    // put each input in the other's field.
    this.edtElectricityBill = (EditText) bindings[1];
    this.edtWaterBill = (EditText) bindings[2];
    // Slots 3 and 4 follow the two inputs. Slot 0 is never read.
    this.imageClose = (ImageView) bindings[3];
    this.llSure = (LinearLayout) bindings[4];
  }

  @NonNull public static DialogUtilityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_utility_bill, root, attachToRoot);
  }
  /**
   * With no parent, the layout_ attributes on the layout's root tag cannot be resolved against a
   * container.
   */
  @NonNull public static DialogUtilityBillBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogUtilityBillBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
