/*
 * Binds the family screen layout to a FamilyViewModel and a FamilyFragment. Four LiveData fields
 * of the view model drive the nickname, phone and member-count texts and the head bar's
 * visibility. Eight clickable views report through ClickCallback to one dispatcher keyed by source
 * id. A 64-bit dirty mask records what changed: setters and LiveData notifications set bits and
 * request a rebind, and executeBindings later snapshots and clears the mask and updates only views
 * whose bits are set. Click handlers read the page only at tap time, so clicks do nothing until a
 * page has been set.
 */
package com.peltenor.onlineelectricitybillmanager.databinding

import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.R
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickCallback
import com.peltenor.onlineelectricitybillmanager.databinding.pub.invisible
import com.peltenor.onlineelectricitybillmanager.databinding.pub.throttleClick
import com.peltenor.onlineelectricitybillmanager.module.family.AddMeterDeviceAction
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyViewModel
import com.peltenor.onlineelectricitybillmanager.module.family.fetchMeterPrice
import com.peltenor.onlineelectricitybillmanager.module.family.InviteMemberAction
import com.peltenor.onlineelectricitybillmanager.module.family.PostContentAction
import com.peltenor.onlineelectricitybillmanager.module.family.postMeterPrice
import com.peltenor.onlineelectricitybillmanager.module.family.QueryPriceErrorHandler
import com.peltenor.onlineelectricitybillmanager.module.family.UpdateNicknameAction
import com.peltenor.onlineelectricitybillmanager.module.message.AllMessageFragment
import com.peltenor.onlineelectricitybillmanager.module.message.MessageFragment
import com.peltenor.onlineelectricitybillmanager.module.setting.SettingFragment
import com.peltenor.onlineelectricitybillmanager.util.MessageBoardDialogConfig
import com.peltenor.onlineelectricitybillmanager.util.DialogHelper
import com.peltenor.onlineelectricitybillmanager.util.InviteDialogConfig
import com.peltenor.onlineelectricitybillmanager.util.UpdateNickNameDialogSetup
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks
import com.welsalia.base.widget.HeadBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeImageView
import bindingdialog.bindDialog
import navigation.ActivityRouter
import app.base.ToastUtil

/**
 * The private constructor receives the view array filled by mapBindings. Slots 0, 8, 9, 11 and
 * 13–16 go to the base class as its named views, and the literal 4 is the number of LiveData slots
 * this binding observes (0–3, matching onFieldChange).
 */
class FragmentFamilyBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : FragmentFamilyBinding(component, view,4,
    bindings[8] as ImageView, bindings[9] as ImageView, bindings[13] as ShapeImageView, bindings[16] as RecyclerView, bindings[15] as RecyclerView, bindings[14] as RecyclerView, bindings[0] as SwipeRefreshLayout, bindings[11] as TextView), ClickCallback.Listener {
    /**
     * Bit map: 0x1 memberCountText, 0x2 userPhone, 0x4 userNickName, 0x8 showBack, 0x10 page, 0x20
     * viewModel, 0x40 full invalidate. Starting at -1 marks everything dirty until init calls
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView1: HeadBar
    private val mboundView10: ShapeLinearLayout
    private val mboundView12: ShapeLinearLayout
    private val mboundView2: LinearLayout
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: ImageView
    private val mboundView6: ImageView
    private val mboundView7: TextView
    /**
     * Each ClickCallback forwards taps to _internalCallbackOnClick with the id given in init, and
     * the field number differs from that id: mCallback13 is id 1, and so on up to mCallback20 as
     * id 8.
     */
    private val mCallback17: View.OnClickListener?
    private val mCallback15: View.OnClickListener?
    private val mCallback13: View.OnClickListener?
    private val mCallback19: View.OnClickListener?
    private val mCallback20: View.OnClickListener?
    private val mCallback16: View.OnClickListener?
    private val mCallback14: View.OnClickListener?
    private val mCallback18: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 17, sIncludes, sViewsWithIds)
    )

    /**
     * Takes the views the base class does not expose out of the mapped array and clears the tag
     * each bound view carried for mapping. The click callbacks are built before invalidateAll so
     * that the first executeBindings can attach them.
     */
    init {
        imageInvitation.setTag(null)
        imageMore.setTag(null)
        mboundView1 = bindings[1] as HeadBar
        mboundView1.setTag(null)
        mboundView10 = bindings[10] as ShapeLinearLayout
        mboundView10.setTag(null)
        mboundView12 = bindings[12] as ShapeLinearLayout
        mboundView12.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as ImageView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as ImageView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        swipeRefresh.setTag(null)
        tvAll.setTag(null)
        setRootTag(view)
        mCallback17 = ClickCallback(this, 5)
        mCallback15 = ClickCallback(this, 3)
        mCallback13 = ClickCallback(this, 1)
        mCallback19 = ClickCallback(this, 7)
        mCallback20 = ClickCallback(this, 8)
        mCallback16 = ClickCallback(this, 4)
        mCallback14 = ClickCallback(this, 2)
        mCallback18 = ClickCallback(this, 6)
        invalidateAll()
    }

    /**
     * Replaces the mask with 0x40 alone. Every block in executeBindings tests a mask containing
     * 0x40, so this forces all texts, visibility and click listeners to be set again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * True while any bit is left, that is, between a setter or LiveData change and the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Variable id BR.page is the page and BR.viewModel the view model. Any other id returns false, telling the
     * caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as FamilyFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as FamilyViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x10, which no block in executeBindings tests, so a page change alters no view. The
     * page is only read when a click arrives.
     */
    override fun setPage(Page: FamilyFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x20 is in every data mask (0x61, 0x62, 0x64, 0x68), so swapping the view model
     * re-registers and re-reads all four LiveData fields.
     */
    override fun setViewModel(ViewModel: FamilyViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration: 0 member count, 1
     * phone, 2 nickname, 3 showBack. Unknown slots report no change.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelMemberCountText(observable as MutableLiveData<String>?, fieldId)
            1 -> onChangeViewModelUserPhone(observable as MutableLiveData<String>?, fieldId)
            2 -> onChangeViewModelUserNickName(observable as MutableLiveData<String>?, fieldId)
            3 -> onChangeViewModelShowBack(observable as MutableLiveData<Boolean>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelMemberCountText(
        ViewModelMemberCountText: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, meaning the whole LiveData value changed, marks bit 0x1 and returns
        // true, which tells the base class a rebind is due. The three handlers below follow the
        // same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelUserPhone(
        ViewModelUserPhone: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelUserNickName(
        ViewModelUserNickName: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowBack(
        ViewModelShowBack: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x8 later drives the head bar's visibility through invisible().
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Copies and zeroes the mask under the lock. A change that arrives while views are being
     * updated therefore sets fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var javaLangStringViewModelMemberCountText: String? = null
        var javaLangStringViewModelUserPhone: String? = null
        var javaLangStringViewModelUserNickName: String? = null
        var javaLangBooleanViewModelShowBack: Boolean? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val viewModelShowBack: Boolean
        // 0x6f covers every data bit plus the viewModel and invalidate bits. For example, a
        // nickname change sets only 0x4: this outer test passes, only the 0x64 block reads
        // userNickName, and only mboundView3's text is set below.
        if (dirtyFlags and 0x6fL != 0L) {


            if (dirtyFlags and 0x61L != 0L) {

                // Points LiveData slot 0 at the current view model's field so later changes come
                // back as onFieldChange(0, …). With no view model the text stays null.
                updateLiveDataRegistration(0, viewModel?.memberCountText)
                if (viewModel != null) {
                    // read viewModel.memberCountText
                    javaLangStringViewModelMemberCountText = viewModel.memberCountText.value
                }
            }
            if (dirtyFlags and 0x62L != 0L) {

                updateLiveDataRegistration(1, viewModel?.userPhone)
                if (viewModel != null) {
                    // read viewModel.userPhone
                    javaLangStringViewModelUserPhone = viewModel.userPhone.value
                }
            }
            if (dirtyFlags and 0x64L != 0L) {

                updateLiveDataRegistration(2, viewModel?.userNickName)
                if (viewModel != null) {
                    // read viewModel.userNickName
                    javaLangStringViewModelUserNickName = viewModel.userNickName.value
                }
            }
            // safeUnbox turns a null showBack value into false, so an unset LiveData or missing
            // view model passes false to invisible.
            if (dirtyFlags and 0x68L != 0L) {

                updateLiveDataRegistration(3, viewModel?.showBack)
                if (viewModel != null) {
                    // read viewModel.showBack
                    javaLangBooleanViewModelShowBack = viewModel.showBack.value
                }


                // read safeUnbox(viewModel.showBack.getValue())
                viewModelShowBack = safeUnbox(javaLangBooleanViewModelShowBack)
            } else {
                // These false defaults are never read, because invisible is only called when 0x68
                // matched.
                viewModelShowBack = false
            }
        } else {
            viewModelShowBack = false
        }
        // Click handlers are attached only on a full invalidate, such as the one from init.
        // throttleClick receives each view together with its ClickCallback.
        if (dirtyFlags and 0x40L != 0L) {

            throttleClick(imageInvitation, mCallback16, null)
            throttleClick(imageMore, mCallback17, null)
            throttleClick(mboundView10, mCallback18, null)
            throttleClick(mboundView12, mCallback20, null)
            throttleClick(mboundView2, mCallback13, null)
            throttleClick(mboundView5, mCallback14, null)
            throttleClick(mboundView6, mCallback15, null)
            throttleClick(tvAll, mCallback19, null)
        }
        if (dirtyFlags and 0x68L != 0L) {

            // mboundView1 is the HeadBar, and its visibility follows showBack.
            invisible(mboundView1, viewModelShowBack)
        }
        if (dirtyFlags and 0x64L != 0L) {

            // Null text, from a missing view model or an unset value, is passed straight to
            // setText.
            TextViewBindingAdapter.setText(mboundView3, javaLangStringViewModelUserNickName)
        }
        if (dirtyFlags and 0x62L != 0L) {

            TextViewBindingAdapter.setText(mboundView4, javaLangStringViewModelUserPhone)
        }
        if (dirtyFlags and 0x61L != 0L) {

            TextViewBindingAdapter.setText(mboundView7, javaLangStringViewModelMemberCountText)
        }
    }

    /**
     * Dispatches the eight click ids: 1 nickname dialog, 2 MessageFragment, 3 SettingFragment, 4
     * invite dialog, 5 price fetch, 6 meter device dialog, 7 AllMessageFragment, 8 post-content
     * dialog. mPage is read once per tap, and when it is null every tap does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val page = mPage
        when (sourceId) {
            1 -> {

                if (page != null) {
                    // read page.requireActivity()
                    val pageRequireActivity = page.requireActivity()
                    // The nickname dialog gets an UpdateNicknameAction bound to the page and is
                    // shown on the page's activity. requireActivity throws if the fragment is not
                    // attached.
                    bindDialog(UpdateNickNameDialogSetup(UpdateNicknameAction(page))).show(pageRequireActivity)
                }
            }

            2 -> {

                if (page != null) {
                    // read page.requireActivity()
                    val pageRequireActivity = page.requireActivity()
                    // An ActivityRouter is built on the hosting activity and asked to start the
                    // given fragment class.
                    ActivityRouter.start(ActivityRouter(pageRequireActivity), MessageFragment::class.java)
                }
            }

            3 -> {


                if (page != null) {
                    // read page.requireActivity()
                    val pageRequireActivity = page.requireActivity()
                    ActivityRouter.start(ActivityRouter(pageRequireActivity), SettingFragment::class.java)
                }
            }

            4 -> {


                if (page != null) {

                    // Ids 4, 5, 6 and 8 check appViewModel.hasPermission first. Without it they
                    // show the no-permission dialog and stop.
                    if (!page.appViewModel.hasPermission) {
                        // read page.requireActivity()
                        val pageRequireActivity = page.requireActivity()
                        DialogHelper.showNoPermissionDialog(pageRequireActivity)
                    } else {
                        // read page.requireActivity()
                        val pageRequireActivity = page.requireActivity()
                        // read page.getAppViewModel().getFamilyId()
                        val pageAppViewModelFamilyId = page.appViewModel.getFamilyGroupId()
                        // The invite dialog receives the familyId as it stands at tap time.
                        bindDialog(InviteDialogConfig(pageRequireActivity, pageAppViewModelFamilyId, InviteMemberAction(page))).show(pageRequireActivity)
                    }
                }
            }

            5 -> {


                if (page != null) {

                    if (!page.appViewModel.hasPermission) {
                        // read page.requireActivity()
                        val pageRequireActivity = page.requireActivity()
                        DialogHelper.showNoPermissionDialog(pageRequireActivity)
                    } else {
                        // read page.getAppViewModel()
                        val pageAppViewModel = page.appViewModel
                        // A familyId of 0 is treated as no family group chosen: a toast is shown
                        // and no coroutine starts.
                        if (pageAppViewModel.getFamilyGroupId() == 0L) {
                            ToastUtil.show("请先选择家庭组")
                        } else {
                            // Launches fetchMeterPrice in the page's view model, then
                            // attaches postMeterPrice as the success handler and
                            // QueryPriceErrorHandler as the error handler of that same coroutine.
                            val coroutine = ViewModelLauncher.launch(page.viewModel) { page.viewModel.fetchMeterPrice() }
                            CoroutineCallbacks.onSuccess(coroutine) { page.viewModel.postMeterPrice(it) }
                            CoroutineCallbacks.onError(coroutine, QueryPriceErrorHandler(page.viewModel))
                        }
                    }
                }
            }

            6 -> {

                if (page != null) {

                    if (!page.appViewModel.hasPermission) {
                        // read page.requireActivity()
                        val pageRequireActivity = page.requireActivity()
                        DialogHelper.showNoPermissionDialog(pageRequireActivity)
                    } else {
                        // read page.requireActivity()
                        val pageRequireActivity = page.requireActivity()
                        // read page.getAppViewModel()
                        val pageAppViewModel = page.appViewModel
                        // read page.getAppViewModel().getFamilyId()
                        val pageAppViewModelFamilyId = pageAppViewModel.getFamilyGroupId()
                        // The meter device dialog gets the current familyId and, as its confirm
                        // handler, an AddMeterDeviceAction bound to the page.
                        DialogHelper.showMeterDetailDialog(pageRequireActivity, pageAppViewModelFamilyId, onSave = AddMeterDeviceAction(page))
                    }
                }
            }

            7 -> {


                if (page != null) {
                    // read page.requireActivity()
                    val pageRequireActivity = page.requireActivity()
                    ActivityRouter.start(ActivityRouter(pageRequireActivity), AllMessageFragment::class.java)
                }
            }

            8 -> {

                if (page != null) {
                    if (!page.appViewModel.hasPermission) {
                        val pageRequireActivity = page.requireActivity()
                        DialogHelper.showNoPermissionDialog(pageRequireActivity)
                    } else {
                        val pageRequireActivity = page.requireActivity()
                        // The post-content dialog wraps a PostContentAction bound to the page and
                        // is shown on its activity.
                        bindDialog(MessageBoardDialogConfig(PostContentAction(page))).show(pageRequireActivity)
                    }
                }
            }

        }
    }
    /**
     * sIncludes is null because nothing is included. sViewsWithIds pairs four keys with slots
     * 13–16 of the mapped array, which hold views this class never binds.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.imageSelectPicture, 13)
            put(R.id.rvFamilyGroup, 14)
            put(R.id.recyclerViewMeterCards, 15)
            put(R.id.recyclerViewBoard, 16)
        }

    }
}
