// Binding of layout dialog_ocr_recognition_dialog.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Keeps the two views found by id. No variables or expressions are bound, so callers work with the
 * views through these fields.
 */
public class DialogOcrRecognitionDialogBinding extends PlainBinding {
  @NonNull public final ImageView imageClose;
  @NonNull public final LinearLayout llTake;

  public DialogOcrRecognitionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // This id order fixes the slots the private constructor reads: imageClose from slot 1, llTake
    // from slot 2.
    this(bindingComponent, root, map(bindingComponent, root, R.id.imageClose, R.id.llTake));
  }

  private DialogOcrRecognitionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // If the two ids were swapped in map but these casts were not, construction would fail with
    // ClassCastException, because an ImageView is not a LinearLayout.
    this.imageClose = (ImageView) bindings[1];
    this.llTake = (LinearLayout) bindings[2];
  }

  @NonNull public static DialogOcrRecognitionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is true, the returned binding is for the inflated layout, not for
    // root.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_ocr_recognition_dialog, root, attachToRoot);
  }
  /**
   * Inflates with no parent and no attachment, so parent-dependent layout params are ignored.
   */
  @NonNull public static DialogOcrRecognitionDialogBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogOcrRecognitionDialogBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
