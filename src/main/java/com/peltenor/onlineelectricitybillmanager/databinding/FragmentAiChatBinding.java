// Binding of layout fragment_ai_chat.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Typed references to five views. There are no binding variables, so everything shown goes through
 * these fields.
 */
public class FragmentAiChatBinding extends PlainBinding {
  @NonNull public final EditText edtMessage;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tv1;
  @NonNull public final TextView tv2;
  @NonNull public final TextView tvSend;

  public FragmentAiChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five ids are passed here, and their views are read back from slots 1 to 5 in this order.
    this(bindingComponent, root, map(bindingComponent, root, R.id.edtMessage, R.id.recyclerView, R.id.tv1, R.id.tv2, R.id.tvSend));
  }

  private FragmentAiChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.edtMessage = (EditText) bindings[1];
    // This cast requires the layout element to be the androidx RecyclerView.
    this.recyclerView = (RecyclerView) bindings[2];
    // tv1, tv2 and tvSend are all TextViews, so reordering their ids would pass the casts but hand
    // fields the wrong views.
    this.tv1 = (TextView) bindings[3];
    this.tv2 = (TextView) bindings[4];
    this.tvSend = (TextView) bindings[5];
  }

  @NonNull public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_ai_chat, root, attachToRoot);
  }
  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  /**
   * May return null, because DataBindingUtil.bind is declared nullable.
   */
  public static FragmentAiChatBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
