// Binding of layout dialog_family_steam.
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
 * Holds a RecyclerView alongside an empty-state TextView and two other TextViews. There are no
 * variables, so calling code sets the adapter and chooses what is visible.
 */
public class DialogFamilySteamBinding extends PlainBinding {
  @NonNull public final ImageView imageClose;
  @NonNull public final LinearLayout llFamilyGroup;
  @NonNull public final LinearLayout llInvitation;
  @NonNull public final RecyclerView rvFamilyGroup;
  @NonNull public final TextView tvEmpty;
  @NonNull public final TextView tvGroupName;
  @NonNull public final TextView tvMemberCount;

  /**
   * map receives seven ids, and the private constructor reads the array by position.
   */
  public DialogFamilySteamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, map(bindingComponent, root, R.id.imageClose, R.id.llFamilyGroup, R.id.llInvitation, R.id.rvFamilyGroup, R.id.tvEmpty, R.id.tvGroupName, R.id.tvMemberCount));
  }

  /**
   * Entry 0 is not read. Entry 1 is cast to ImageView, 2 and 3 to LinearLayout, 4 to RecyclerView,
   * and 5 to 7 to TextView. A mismatched view type throws ClassCastException.
   */
  private DialogFamilySteamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.imageClose = (ImageView) bindings[1];
    this.llFamilyGroup = (LinearLayout) bindings[2];
    this.llInvitation = (LinearLayout) bindings[3];
    this.rvFamilyGroup = (RecyclerView) bindings[4];
    this.tvEmpty = (TextView) bindings[5];
    this.tvGroupName = (TextView) bindings[6];
    this.tvMemberCount = (TextView) bindings[7];
  }

  /**
   * Inflates R.layout.dialog_family_steam through DataBindingUtil. When attachToRoot is false the
   * view is not added to root.
   */
  @NonNull public static DialogFamilySteamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_family_steam, root, attachToRoot);
  }
  /**
   * Passes a null parent and false.
   */
  @NonNull public static DialogFamilySteamBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogFamilySteamBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
