// Binding of layout fragment_family: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.hjq.shape.view.ShapeImageView;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment;
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyViewModel;

/**
 * A concrete subclass provides setPage and setViewModel. This class holds the eight views and the
 * two variable fields.
 */
public abstract class FragmentFamilyBinding extends ViewDataBinding {
  @NonNull public final ImageView imageInvitation;
  @NonNull public final ImageView imageMore;
  /**
   * The subclass casts its slot to ShapeImageView from com.hjq.shape, so the layout must use that
   * class.
   */
  @NonNull public final ShapeImageView imageSelectPicture;
  @NonNull public final RecyclerView recyclerViewBoard;
  /**
   * The three RecyclerView fields share a type, so the subclass must pass each one from the right
   * slot; a mix-up raises no cast error.
   */
  @NonNull public final RecyclerView recyclerViewMeterCards;
  @NonNull public final RecyclerView rvFamilyGroup;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final TextView tvAll;
  /**
   * Written by the subclass setters and returned unchanged by the getters. Both are null until
   * first set.
   */
  @Nullable protected FamilyFragment mPage;
  @Nullable protected FamilyViewModel mViewModel;

  /**
   * The views are listed in alphabetical order of their ids, and the subclass call must follow
   * that order. _localFieldCount is passed to ViewDataBinding, which uses it to size
   * observable-field tracking.
   */
  protected FragmentFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageInvitation, ImageView imageMore, ShapeImageView imageSelectPicture, RecyclerView recyclerViewBoard, RecyclerView recyclerViewMeterCards, RecyclerView rvFamilyGroup, SwipeRefreshLayout swipeRefresh, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageInvitation = imageInvitation;
    this.imageMore = imageMore;
    this.imageSelectPicture = imageSelectPicture;
    this.recyclerViewBoard = recyclerViewBoard;
    this.recyclerViewMeterCards = recyclerViewMeterCards;
    this.rvFamilyGroup = rvFamilyGroup;
    this.swipeRefresh = swipeRefresh;
    this.tvAll = tvAll;
  }

  /**
   * Abstract, so the subclass decides whether setting the page triggers a rebind.
   */
  public abstract void setPage(@Nullable FamilyFragment page);
  @Nullable public FamilyFragment getPage() { return mPage; }

  public abstract void setViewModel(@Nullable FamilyViewModel viewModel);
  @Nullable public FamilyViewModel getViewModel() { return mViewModel; }

  @NonNull public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the concrete subclass, typed as this class.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_family, root, attachToRoot);
  }
  @NonNull public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static FragmentFamilyBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
