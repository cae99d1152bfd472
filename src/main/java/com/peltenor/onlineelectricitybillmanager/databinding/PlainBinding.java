// Base of the bindings whose layouts hold no binding expressions: views are mapped by id, variables are only stored.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  private boolean mDirty = true;

  protected PlainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  /** Maps the root to slot 0 and the views with the given ids to slots 1, 2, ... */
  protected static Object[] map(DataBindingComponent bindingComponent, View root, int... ids) {
    SparseIntArray viewsWithIds = new SparseIntArray();
    for (int i = 0; i < ids.length; i++) viewsWithIds.put(ids[i], i + 1);
    return mapBindings(bindingComponent, root, ids.length + 1, null, viewsWithIds);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
  }
}
