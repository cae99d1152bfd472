// Binding of layout dialog_count.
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
 * Holds three TextViews and no variables, so callers set their text directly.
 */
public class DialogCountBinding extends PlainBinding {
  @NonNull public final TextView tvReCount;
  @NonNull public final TextView tvResult;
  @NonNull public final TextView tvTitle;

  /**
   * map gets the ids of tvReCount, tvResult and tvTitle, and its array goes to the private
   * constructor.
   */
  public DialogCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.tvReCount, R.id.tvResult, R.id.tvTitle));
  }

  /**
   * Reads entries 1 to 3 and casts each to TextView. Entry 0 is not read.
   */
  private DialogCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.tvReCount = (TextView) bindings[1];
    this.tvResult = (TextView) bindings[2];
    this.tvTitle = (TextView) bindings[3];
  }

  /**
   * Inflates R.layout.dialog_count. The view is attached to root only when attachToRoot is true.
   */
  @NonNull public static DialogCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_count, root, attachToRoot);
  }
  @NonNull public static DialogCountBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogCountBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
