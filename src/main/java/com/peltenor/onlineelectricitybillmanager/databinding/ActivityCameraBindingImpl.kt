/*
 * Binds the camera screen's layout to a CameraActivity page and a CameraViewModel. One frame is
 * shown only while the view model's recognizing LiveData holds true, and the photo-album image
 * opens a single-image picker. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits and updates just the
 * affected views. On a click, the code reads the page's view model and requires
 * CameraPermissions.instance. It then prepares a sandbox cache folder, builds or reuses a shared
 * picker style, and passes the pick to AlbumPickListener through ResultCallbackAdapter.
 */
package com.peltenor.onlineelectricitybillmanager.databinding

import android.content.pm.ActivityInfo
import com.peltenor.onlineelectricitybillmanager.BR
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.camera.view.PreviewView
import selector.ImageCompressEngine
import selector.SandboxCopyEngine
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.peltenor.onlineelectricitybillmanager.databinding.pub.throttleClick
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraActivity
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraPermissions
import com.peltenor.onlineelectricitybillmanager.module.camera.AlbumPickListener
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.peltenor.onlineelectricitybillmanager.R

import callback.ClickCallback

import selector.PermissionsInterceptor
import selector.PictureImageEngine
import selector.PictureStyleHolder
import selector.ResultCallbackAdapter

import java.io.File

class ActivityCameraBindingImpl : ActivityCameraBinding, ClickCallback.Listener {

    /**
     * Dirty bits: 0x1 means the recognizing LiveData changed, 0x2 the page was set, 0x4 the view
     * model was set, and 0x8 a full invalidation. Starting at -1 sets every bit, but the
     * constructor's invalidateAll replaces that value with 0x8.
     */
    private var mDirtyFlags: Long = -1
    @NonNull
    private val mboundView0: FrameLayout
    @NonNull
    private val mboundView1: FrameLayout
    @Nullable
    private val mCallback1: View.OnClickListener

    /**
     * Maps the inflated root into a bindings array of 7 slots before delegating. Slots 0 and 1 are
     * the two FrameLayouts; slots 2 to 6 are the views handed to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 7, sIncludes,
            sViewsWithIds
        ) as Array<Any>
    )


    /**
     * The 1 passed to the superclass is the number of observed local fields; only field 0, the
     * recognizing LiveData, uses it.
     */
    private constructor(
            bindingComponent: DataBindingComponent?,
            root: View, bindings: Array<Any>) : super(
        bindingComponent,
        root,
        1,
        bindings[5] as ImageView,
        bindings[2] as ImageView,
        bindings[6] as ImageView,
        bindings[3] as PreviewView,
        bindings[4] as View) {
        this.imagePhotoAlbum.setTag(null)
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as FrameLayout
        this.mboundView1.setTag(null)
        setRootTag(root)
        // listeners
        this.mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Assigns 0x8 instead of ORing it in. The next executeBindings therefore rewires the click
     * listener and, because 0x8 lies inside the 0xd mask, also recomputes the frame's visibility.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Dispatches by variable id: BR.page is the page and BR.viewModel the view model. Any other id returns
     * false, so the caller knows this binding does not take that variable.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as CameraActivity?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as CameraViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x4, which lies inside the 0xd mask, so the next pass re-reads recognizing from the
     * new model.
     */
    override fun setViewModel(@Nullable ViewModel: CameraViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Marks 0x2, which no mask in executeBindings tests. A new page therefore takes effect only
     * through mPage, which is read at click time.
     */
    override fun setPage(@Nullable Page: CameraActivity?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Local field 0 is the recognizing LiveData registered in executeBindings; returning true
     * tells the superclass that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelRecognizing(`object` as MutableLiveData<Boolean>, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelRecognizing(ViewModelRecognizing: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        // Field id 0 means the whole LiveData value changed; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshots and clears the flags under the same lock the setters use. A change that
        // arrives mid-pass then sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelRecognizingGetValue: Boolean = false
        var viewModelRecognizingGetValueViewVISIBLEViewGONE: Int = 0
        val viewModel = mViewModel

        // 0xd covers bits 0x1, 0x4 and 0x8. After setViewModel the flags are 0x4, and 0x4 and 0xd
        // gives 4, so this block runs; after only setPage they are 0x2 and the block is skipped.
        if ((dirtyFlags and 0xdL) != 0L) {

            val viewModelRecognizing = viewModel?.recognizing
            // Re-registering slot 0 moves the observer to the current model's LiveData, or drops
            // it when the model is null.
            updateLiveDataRegistration(0, viewModelRecognizing)


            // safeUnbox turns a null model or a null value into false, which leaves the frame
            // GONE.
            viewModelRecognizingGetValue = ViewDataBinding.safeUnbox(viewModelRecognizing?.getValue())
            if ((dirtyFlags and 0xdL) != 0L) {
                if (viewModelRecognizingGetValue) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }

            if (viewModelRecognizingGetValue) {
                viewModelRecognizingGetValueViewVISIBLEViewGONE = View.VISIBLE
            } else {
                viewModelRecognizingGetValueViewVISIBLEViewGONE = View.GONE
            }
        }

        // Only a full invalidation sets 0x8, so the throttled listener is attached once per
        // invalidateAll, not on every recognizing change.
        if ((dirtyFlags and 0x8L) != 0L) {
            throttleClick(this.imagePhotoAlbum, mCallback1, null)
        }

        if ((dirtyFlags and 0xdL) != 0L) {
            this.mboundView1.setVisibility(viewModelRecognizingGetValueViewVISIBLEViewGONE)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        val page = mPage

        // Nothing happens when the page is null or recognizing is true; a null recognizing value
        // counts as not recognizing.
        if (page != null && page.getViewModel().recognizing.getValue() != true) {
            val chooseMode = SelectMimeType.ofImage()
            val onResult = AlbumPickListener(page)
            // Without a registered permissions interceptor, the click throws a SecurityException
            // instead of opening the picker.
            val interceptor = CameraPermissions.instance
                ?: throw SecurityException("\u5f00\u542f\u62cd\u7167\u6309\u94ae\u5fc5\u987b\u4f20\u5165permissionsIntercept")
            // the camera entry is hidden for audio-only selection
            val isDisplayCamera = chooseMode != SelectMimeType.ofAudio()
            // Opens the gallery limited to images, allows at most one pick, and shows the camera
            // entry according to isDisplayCamera.
            val model = PictureSelector.create(page as FragmentActivity).openGallery(chooseMode)
                .setImageEngine(PictureImageEngine.instance).isDisplayCamera(isDisplayCamera).setMaxSelectNum(1)
            // Camera output goes to a Sandbox folder inside the activity's cache directory,
            // created on first use; the path passed on ends with File.separator.
            val sandboxDir = File(page.cacheDir.absolutePath, "Sandbox")
            if (!sandboxDir.exists()) {
                sandboxDir.mkdirs()
            }
            val cameraModel = model.setOutputCameraDir(sandboxDir.absolutePath + File.separator)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            // the selector style is built once and cached
            var style = PictureStyleHolder.style
            // The style is shared through PictureStyleHolder, so edits to the settings below
            // appear only while that holder is still empty.
            if (style == null) {
                style = PictureSelectorStyle()
                val mainStyle = SelectMainStyle()
                mainStyle.setSelectNumberStyle(true)
                mainStyle.setPreviewSelectNumberStyle(false)
                mainStyle.setPreviewDisplaySelectGallery(true)
                mainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
                mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
                mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
                // parseColor accepts #RRGGBB here and #AARRGGBB further down; for example,
                // #e6393a3e is colour 393a3e at alpha 0xe6.
                mainStyle.setSelectNormalTextColor(Color.parseColor("#83888c"))
                mainStyle.setSelectNormalText("\u4e0b\u4e00\u6b65")
                mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg)
                mainStyle.setAdapterPreviewGalleryItemSize(50)
                mainStyle.setPreviewSelectText("\u9009\u62e9")
                mainStyle.setPreviewSelectTextSize(14)
                mainStyle.setPreviewSelectTextColor(Color.parseColor("#FFFFFFFF"))
                mainStyle.setPreviewSelectMarginRight(6)
                mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
                // %1$d and %2$d are positional integer placeholders in this format string.
                mainStyle.setSelectText("\u5b8c\u6210(%1\$d/%2\$d)")
                mainStyle.setSelectTextColor(Color.parseColor("#FFFFFFFF"))
                mainStyle.setMainListBackgroundColor(Color.parseColor("#FF000000"))
                mainStyle.setCompleteSelectRelativeTop(true)
                mainStyle.setPreviewSelectRelativeBottom(true)
                mainStyle.setAdapterItemIncludeEdge(false)
                val titleBarStyle = TitleBarStyle()
                titleBarStyle.setHideCancelButton(true)
                titleBarStyle.setAlbumTitleRelativeLeft(true)
                titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg)
                titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
                titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)
                val bottomNavBarStyle = BottomNavBarStyle()
                bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(Color.parseColor("#e6393a3e"))
                bottomNavBarStyle.setBottomPreviewNormalText("\u9884\u89c8")
                bottomNavBarStyle.setBottomPreviewNormalTextColor(Color.parseColor("#9b9b9b"))
                bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
                bottomNavBarStyle.setCompleteCountTips(false)
                bottomNavBarStyle.setBottomPreviewSelectText("\u9884\u89c8")
                bottomNavBarStyle.setBottomPreviewSelectTextColor(Color.parseColor("#FFFFFFFF"))
                style.setTitleBarStyle(titleBarStyle)
                style.setBottomBarStyle(bottomNavBarStyle)
                style.setSelectMainStyle(mainStyle)
                PictureStyleHolder.style = style
            }
            // Applies the style, sets the compress and sandbox-file engines, wraps the interceptor
            // for the picker, and delivers the result to AlbumPickListener.
            cameraModel.setSelectorUIStyle(style).setCompressEngine(ImageCompressEngine())
                .setSandboxFileEngine(SandboxCopyEngine(page)).setPermissionsInterceptListener(PermissionsInterceptor(interceptor))
                .forResult(ResultCallbackAdapter(onResult))
        }

    }
    companion object {

        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @Nullable
        private val sViewsWithIds: SparseIntArray

        init {
            // Each entry maps a view id to its position in the bindings array, filling slots 3 to
            // 6 of the 7.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.previewView, 3)
            sViewsWithIds.put(R.id.viewFinder, 4)
            sViewsWithIds.put(R.id.imageClose, 5)
            sViewsWithIds.put(R.id.imageTakePhoto, 6)
        }
    }

}
