// Binding of layout fragment_fee_count.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Holds four EditTexts, two LinearLayouts and two TextViews. There are no binding variables, so
 * inputs are read and results written through these fields directly.
 */
public class FragmentFeeCountBinding extends PlainBinding {
  @NonNull public final EditText etD1;
  @NonNull public final EditText etD2;
  @NonNull public final EditText etR1;
  @NonNull public final EditText etR2;
  @NonNull public final LinearLayout llElectricity;
  @NonNull public final LinearLayout llGas;
  @NonNull public final TextView tvCountElectricity;
  @NonNull public final TextView tvCountGas;

  public FragmentFeeCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight ids are mapped in this order and read back from slots 1 to 8.
    this(bindingComponent, root, map(bindingComponent, root, R.id.etD1, R.id.etD2, R.id.etR1, R.id.etR2, R.id.llElectricity, R.id.llGas, R.id.tvCountElectricity, R.id.tvCountGas));
  }

  private FragmentFeeCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // The EditTexts fill slots 1 to 4 in the order etD1, etD2, etR1, etR2. Because they share a
    // type, a reordering in map passes the casts and sends values into the wrong field.
    this.etD1 = (EditText) bindings[1];
    this.etD2 = (EditText) bindings[2];
    this.etR1 = (EditText) bindings[3];
    this.etR2 = (EditText) bindings[4];
    // Slots 5 and 6 must be LinearLayouts and slots 7 and 8 TextViews, or the casts throw
    // ClassCastException during construction.
    this.llElectricity = (LinearLayout) bindings[5];
    this.llGas = (LinearLayout) bindings[6];
    this.tvCountElectricity = (TextView) bindings[7];
    this.tvCountGas = (TextView) bindings[8];
  }

  @NonNull public static FragmentFeeCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_fee_count, root, attachToRoot);
  }
  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull public static FragmentFeeCountBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * May return null, because DataBindingUtil.bind is declared nullable.
   */
  public static FragmentFeeCountBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
