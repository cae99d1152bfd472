// Binding of layout dialog_enter_readings.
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
 * Holds nine views: one EditText, one ImageView, four LinearLayouts and three TextViews. Each
 * select* layout is listed next to a tv* text view, and there are no variables.
 */
public class DialogEnterReadingsBinding extends PlainBinding {
  @NonNull public final EditText edtReading;
  @NonNull public final ImageView imageClose;
  @NonNull public final LinearLayout llSave;
  @NonNull public final LinearLayout selectRealEstate;
  @NonNull public final LinearLayout selectTableType;
  @NonNull public final LinearLayout selectTime;
  @NonNull public final TextView tvRealEstate;
  @NonNull public final TextView tvTableType;
  @NonNull public final TextView tvTime;

  /**
   * Passes nine ids to map. Their order must match the entry indexes read in the private
   * constructor.
   */
  public DialogEnterReadingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.edtReading, R.id.imageClose, R.id.llSave, R.id.selectRealEstate, R.id.selectTableType, R.id.selectTime, R.id.tvRealEstate, R.id.tvTableType, R.id.tvTime));
  }

  /**
   * Entry 0 is not read. Entry 1 is cast to EditText, 2 to ImageView, 3 to 6 to LinearLayout, and
   * 7 to 9 to TextView. A layout whose view types differ at these ids throws ClassCastException.
   */
  private DialogEnterReadingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.edtReading = (EditText) bindings[1];
    this.imageClose = (ImageView) bindings[2];
    this.llSave = (LinearLayout) bindings[3];
    this.selectRealEstate = (LinearLayout) bindings[4];
    this.selectTableType = (LinearLayout) bindings[5];
    this.selectTime = (LinearLayout) bindings[6];
    this.tvRealEstate = (TextView) bindings[7];
    this.tvTableType = (TextView) bindings[8];
    this.tvTime = (TextView) bindings[9];
  }

  /**
   * Inflates R.layout.dialog_enter_readings. The root view is added to root only when attachToRoot
   * is true.
   */
  @NonNull public static DialogEnterReadingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_enter_readings, root, attachToRoot);
  }
  /**
   * Calls the three-argument form with a null parent and false, so the dialog code must place the
   * view itself.
   */
  @NonNull public static DialogEnterReadingsBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogEnterReadingsBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
