// Binding of layout activity_camera: page, viewModel variables.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltenor.onlineelectricitybillmanager.R;
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraActivity;
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraViewModel;

/**
 * The class is abstract because setPage and setViewModel have no body here. A concrete subclass
 * must store the value and update the views. The getters only read the protected fields.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull public final ImageView imageClose;
  @NonNull public final ImageView imagePhotoAlbum;
  @NonNull public final ImageView imageTakePhoto;
  @NonNull public final PreviewView previewView;
  @NonNull public final View viewFinder;
  /**
   * Stays null until set. This class never assigns mPage or mViewModel itself, so getPage and
   * getViewModel return null until a subclass's setter stores a value.
   */
  @Nullable protected CameraActivity mPage;
  @Nullable protected CameraViewModel mViewModel;

  /**
   * Passes the binding component, root view and local field count on to ViewDataBinding. It keeps
   * the five views exactly as given and does not look any of them up.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageClose, ImageView imagePhotoAlbum, ImageView imageTakePhoto, PreviewView previewView, View viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.imagePhotoAlbum = imagePhotoAlbum;
    this.imageTakePhoto = imageTakePhoto;
    this.previewView = previewView;
    this.viewFinder = viewFinder;
  }

  public abstract void setPage(@Nullable CameraActivity page);
  @Nullable public CameraActivity getPage() { return mPage; }

  public abstract void setViewModel(@Nullable CameraViewModel viewModel);
  @Nullable public CameraViewModel getViewModel() { return mViewModel; }

  /**
   * Inflates R.layout.activity_camera through DataBindingUtil. When attachToRoot is false the view
   * is not added to root, but root still supplies its layout parameters.
   */
  @NonNull public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_camera, root, attachToRoot);
  }
  /**
   * Passes a null parent and false, so the returned root view gets no layout parameters from a
   * parent and is not attached anywhere.
   */
  @NonNull public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static ActivityCameraBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
