/*
 * Binds the pay layout, whose two clickable frames hand off to WeChat or Alipay from the hosting
 * PayFragment. Setting the page or invalidating sets bits in a dirty mask and requests a rebind.
 * executeBindings attaches throttled click callbacks only on a full invalidate. At tap time the
 * dispatcher reads the page, checks through the package manager that the target app is installed,
 * and then either launches it or shows a toast.
 */
package com.peltenor.onlineelectricitybillmanager.databinding

import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.R
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import com.peltenor.onlineelectricitybillmanager.databinding.pub.throttleClick
import com.hjq.shape.layout.ShapeFrameLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import helper.FragmentToastUtils
import pay.PayFragment
import pay.PayViewModel

/**
 * Slot 3 of the mapped array goes to the base class as its named FrameLayout. Zero observed
 * LiveData slots are declared, matching the empty onFieldChange.
 */
class FragmentFamilyPayBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : FragmentFamilyPayBinding(component, view,0,
    bindings[3] as FrameLayout), ClickCallback.Listener {
    /**
     * Bits: 0x1 page, 0x4 full invalidate. The -1 start keeps everything dirty until init resets
     * the mask.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout
    private val mboundView1: ShapeFrameLayout
    private val mboundView2: ShapeFrameLayout
    private val mCallback3: View.OnClickListener?
    private val mCallback2: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds)
    )

    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ShapeFrameLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as ShapeFrameLayout
        mboundView2.setTag(null)
        setRootTag(view)
        // Callback ids 1 and 2 select the WeChat and Alipay branches of _internalCallbackOnClick.
        mCallback3 = ClickCallback(this, 2)
        mCallback2 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as PayFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as PayViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x1 is tested by nothing in executeBindings, so the page matters only when a click is
     * handled.
     */
    override fun setPage(Page: PayFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Only stores the reference. Nothing here reads it, so no bit is set and no rebind is
     * requested.
     */
    override fun setViewModel(ViewModel: PayViewModel?) {
        mViewModel = ViewModel
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    /**
     * Snapshots and clears the mask under the lock. Only the 0x4 bit from invalidateAll attaches
     * the two throttled listeners.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x4L != 0L) {

            throttleClick(mboundView1, mCallback2, null)
            throttleClick(mboundView2, mCallback3, null)
        }
    }

    /**
     * Id 1 comes from mboundView1 (WeChat) and id 2 from mboundView2 (Alipay). A null page makes
     * either tap a no-op.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val page = mPage
        when (sourceId) {
            1 -> {

                if (page != null) {

                    var isInstalled = false

                    // check if WeChat is installed
                    try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // reaching the next line means the app is installed. Other exceptions are not
                    // caught here.
                    val packageManager = page.requireContext().getPackageManager()
                    packageManager.getPackageInfo("com.tencent.mm", 0)
                    isInstalled = true
                    } catch (e: PackageManager.NameNotFoundException) {
                    isInstalled = false
                    }

                    if (!isInstalled) {
                        FragmentToastUtils.show(page, "未安装微信，无法跳转")
                    } else {

                        // A launch request carrying this mini program id and type is sent through
                        // an API object created for the page's context.
                        val miniProgramId = "YOUR_MINI_PROGRAM_ID" // 替换为实际的小程序ID
                        // 初始化微信API
                        val api = WXAPIFactory.createWXAPI(page.context, "YOUR_WECHAT_APP_ID")

                        // 创建小程序跳转请求
                        val launchMiniProgramReq = WXLaunchMiniProgram.Req()
                        launchMiniProgramReq.userName = miniProgramId
                        launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

                        // 发送跳转请求
                        api.sendReq(launchMiniProgramReq)

                    }
                }
            }

            2 -> {


                if (page != null) {

                    var isInstalled = false

                    // check if Alipay is installed
                    try {
                    // Same installed check as the WeChat branch, using Alipay's package name.
                    val packageManager = page.requireContext().getPackageManager()
                    packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                    isInstalled = true
                    } catch (e: PackageManager.NameNotFoundException) {
                    isInstalled = false
                    }

                    // Alipay is opened by an ACTION_VIEW intent on its URI scheme, started from
                    // the fragment. If the package check failed, a toast is shown instead.
                    if (isInstalled) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        val data: Uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000193")
                        intent.data = data
                        page.startActivity(intent)

                    } else {
                        FragmentToastUtils.show(page, "未安支付宝或安装版本过低，请先安装支付宝客户端")
                    }
                }
            }

        }
    }
    /**
     * One key is paired with slot 3, the frame this class never binds. There are no included
     * layouts.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.adContainer, 3)
        }
    }

}
