// Binding of layout dialog_meter_reading (the meter detail dialog), named by the layout's data class.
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
import androidx.recyclerview.widget.RecyclerView;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Holds eight views, one of them a RecyclerView, and declares no variables or setVariable
 * override. Every field is filled by calling code.
 */
public class DialogHydropowerInfoBinding extends PlainBinding {
  @NonNull public final ImageView imageClose;
  @NonNull public final LinearLayout llHistory;
  @NonNull public final LinearLayout llReading;
  @NonNull public final RecyclerView recyclerViewHistoryReading;
  @NonNull public final TextView tvDisplayName;
  @NonNull public final TextView tvLastestReading;
  @NonNull public final TextView tvLastestRecordDate;
  @NonNull public final TextView tvPropertyType;

  /**
   * Passes eight ids to map. The private constructor reads the returned array by the same
   * positions.
   */
  public DialogHydropowerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.imageClose, R.id.llHistory, R.id.llReading, R.id.recyclerViewHistoryReading, R.id.tvDisplayName, R.id.tvLastestReading, R.id.tvLastestRecordDate, R.id.tvPropertyType));
  }

  /**
   * Entry 0 is not read. Entry 1 is cast to ImageView, 2 and 3 to LinearLayout, 4 to RecyclerView,
   * and 5 to 8 to TextView. If the ids passed to map are reordered, fields receive the wrong views
   * or the casts throw ClassCastException.
   */
  private DialogHydropowerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.imageClose = (ImageView) bindings[1];
    this.llHistory = (LinearLayout) bindings[2];
    this.llReading = (LinearLayout) bindings[3];
    this.recyclerViewHistoryReading = (RecyclerView) bindings[4];
    this.tvDisplayName = (TextView) bindings[5];
    this.tvLastestReading = (TextView) bindings[6];
    this.tvLastestRecordDate = (TextView) bindings[7];
    this.tvPropertyType = (TextView) bindings[8];
  }

  /**
   * Inflates R.layout.dialog_meter_reading, not a layout named after this class. Code that looks
   * for a layout by the class name will not find it.
   */
  @NonNull public static DialogHydropowerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_meter_reading, root, attachToRoot);
  }
  /**
   * Uses a null parent and does not attach, so the root view has no parent layout parameters until
   * added.
   */
  @NonNull public static DialogHydropowerInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * Wraps DataBindingUtil.bind for a view that already exists.
   */
  public static DialogHydropowerInfoBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
