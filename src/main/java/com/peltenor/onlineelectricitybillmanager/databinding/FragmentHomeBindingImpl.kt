/*
 * Binds the home screen layout to a HomeFragment (page) and its HomeViewModel. It pushes eleven
 * LiveData values into text, visibility, color and drawable properties, and routes nine click
 * sources back to the page. Setting page or viewModel, or any observed LiveData changing, ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those
 * bits, re-reads only the values whose own bit or parent bit is set, and writes them to views.
 * Fixed ClickCallback listeners built in init dispatch through _internalCallbackOnClick by source
 * id, while the family-group row uses one reusable OnClickListenerImpl rebound to the current
 * page.
 */
package com.peltenor.onlineelectricitybillmanager.databinding

import com.peltenor.onlineelectricitybillmanager.R
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamilyGroupListItemVo
import com.peltenor.onlineelectricitybillmanager.databinding.pub.bindShapeSolidColor
import com.peltenor.onlineelectricitybillmanager.databinding.pub.throttleClick
import com.peltenor.onlineelectricitybillmanager.module.ai.AiChatFragment
import com.peltenor.onlineelectricitybillmanager.module.home.AddMeterDeviceLambda
import com.peltenor.onlineelectricitybillmanager.module.home.HomeFragment
import com.peltenor.onlineelectricitybillmanager.module.home.HomeViewModel
import com.peltenor.onlineelectricitybillmanager.module.home.LoadMeterPriceRequest
import com.peltenor.onlineelectricitybillmanager.module.home.MeterPriceLoadedHandler
import com.peltenor.onlineelectricitybillmanager.module.home.MeterPriceLoadErrorHandler
import com.peltenor.onlineelectricitybillmanager.module.home.SelectFamilyGroupAction
import com.peltenor.onlineelectricitybillmanager.util.SignInGate
import com.peltenor.onlineelectricitybillmanager.util.DialogHelper
import com.peltenor.onlineelectricitybillmanager.util.OcrRecognitionDialogBinder
import com.peltenor.onlineelectricitybillmanager.util.PhoneLoginLauncher
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks
import com.github.mikephil.charting.charts.LineChart
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import callback.ClickCallback
import bindingdialog.bindDialog
import navigation.ActivityRouter
import app.base.ToastUtil

/**
 * Takes the 34-slot view array from mapBindings and hands the views that have public fields to
 * FragmentHomeBinding by index. The 11 passed alongside them is the number of observed local
 * fields, which matches LiveData slots 0 through 10 used by updateLiveDataRegistration and
 * onFieldChange.
 */
class FragmentHomeBindingImpl private constructor(
    component: androidx.databinding.DataBindingComponent?,
    view: android.view.View,
    bindings: Array<Any?>,
) : FragmentHomeBinding(component, view, 11,
    bindings[33] as ShapeTextView,
    bindings[27] as android.widget.FrameLayout,
    bindings[29] as android.widget.FrameLayout,
    bindings[24] as ImageView,
    bindings[16] as ImageView,
    bindings[26] as ImageView,
    bindings[31] as LineChart,
    bindings[32] as LinearLayout,
    bindings[1] as ShapeLinearLayout,
    bindings[15] as LinearLayout,
    bindings[11] as ShapeLinearLayout,
    bindings[13] as RecyclerView,
    bindings[25] as SwipeRefreshLayout,
    bindings[22] as LinearLayout,
    bindings[20] as LinearLayout,
    bindings[21] as LinearLayout,
    bindings[18] as LinearLayout,
    bindings[19] as LinearLayout,
    bindings[14] as TextView,
    bindings[3] as TextView,
    bindings[6] as TextView,
    bindings[28] as TextView,
    bindings[2] as TextView,
    bindings[17] as TextView,
    bindings[12] as TextView,
    bindings[7] as TextView,
    bindings[10] as TextView,
    bindings[30] as TextView), ClickCallback.Listener {
    /**
     * Cached listener for llFamilyGroup. It is created on the first pass that has a page and
     * reused afterwards; executeBindings only swaps the HomeFragment it holds.
     */
    private var mPageFamilyGroupListAndroidViewViewOnClickListener: OnClickListenerImpl? =
        null
    /**
     * Pending-change bits: 0x1 through 0x400 are the eleven LiveData slots in onFieldChange order,
     * 0x800 is page, 0x1000 is viewModel and 0x2000 is a full invalidate. The -1 start value is
     * replaced by invalidateAll at the end of init, before any pass reads it.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Views driven by binding expressions that FragmentHomeBinding exposes no field for. They are
     * taken from the same bindings array by index in init.
     */
    private val mboundView0: FrameLayout
    private val mboundView23: LinearLayout
    private val mboundView4: ShapeLinearLayout
    private val mboundView5: ImageView
    private val mboundView8: ShapeLinearLayout
    private val mboundView9: ImageView
    /**
     * Fixed click listeners, one per clickable view. Each ClickCallback carries the source id that
     * _internalCallbackOnClick switches on; for example, mCallback4 carries 1 and is attached to
     * llOcr.
     */
    private val mCallback9: View.OnClickListener?
    private val mCallback8: View.OnClickListener?
    private val mCallback7: View.OnClickListener?
    private val mCallback11: View.OnClickListener?
    private val mCallback6: View.OnClickListener?
    private val mCallback12: View.OnClickListener?
    private val mCallback5: View.OnClickListener?
    private val mCallback4: View.OnClickListener?
    private val mCallback10: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 34, sIncludes, sViewsWithIds)
    )

    /**
     * Stores the page and marks bit 0x800, which feeds only the family-group listener mask 0x2800.
     * The ClickCallback handlers read mPage at click time, so they need no rebind. BR.page is the
     * same id setVariable accepts for page.
     */
    override fun setPage(page: HomeFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000800L
        }
        // variable id of page
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Marks bit 0x1000, which is part of every LiveData mask. The next pass therefore re-reads and
     * re-registers all eleven LiveData of the new model, or resolves them all to null when the
     * model is null.
     */
    override fun setViewModel(viewModel: HomeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00001000L
        }
        // variable id of viewModel
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Routes by variable id: BR.page goes to setPage, BR.viewModel to setViewModel, and any other id returns
     * false without touching state. A value of the wrong type for a known id fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.page == variableId) {
            setPage(variable as HomeFragment?)
        } else {
            if (BR.viewModel != variableId) {
                return false
            }
            setViewModel(variable as HomeViewModel?)
        }
        return true
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change arriving while views are being
     * written sets fresh bits and causes another pass instead of being lost. The first phase reads
     * values from the model and moves each matching LiveData observer; the second phase writes the
     * collected values to views, guarded by the same masks.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Each local holds a value from the read phase. A local left at its default is never
        // written, because the write phase checks the same mask that guarded its computation.
        var javaLangStringValueElecChangeJavaLangObjectNullJavaLangObjectNullViewDataBinding: String? =
            null
        var viewModelWarningVisibleViewVISIBLEViewGONE = 0
        var viewModelWaterDownDrawableViewDataBindingSafeUnboxToDrawableAppCompa: Drawable? =
            null
        var javaLangStringValueElecAmountJavaLangObjectNullJavaLangObjectNullViewDataBinding: String? =
            null
        var javaLangStringValueWaterAmountJavaLangObjectNullJavaLangObjectNullViewDataBinding: String? =
            null
        var javaLangStringValueFamilyGroupSummaryJavaLangObjectNullJavaLangObjectNullViewDataBinding: String? =
            null
        var viewModelMeterCardsEmptyViewDataBindingSafeUnboxViewGONEViewVISIBLE =
            0
        var viewModelMeterCardsEmptyViewDataBindingSafeUnboxViewVISIBLEViewGONE =
            0
        var viewModelElecDownDrawableViewDataBindingSafeUnboxToDrawableAppCompa: Drawable? =
            null
        var viewModelTrendSummaryJavaLangObjectNullJavaLangObjectNullViewDataBinding: String? =
            null
        var viewModelWaterDownBackgroundTintListColorColorModelWaterDownCBbfcedC =
            0
        var viewModelWaterDownBackgroundTintListColorColorModelWaterDownC4fb4a0C =
            0
        var viewModelElecDownBackgroundTintListColorColorModelElecDownCBbfcedC =
            0
        var viewModelElecDownBackgroundTintListColorColorModelElecDownC4fb4a0C =
            0
        var javaLangStringValueWarningTextJavaLangObjectNullJavaLangObjectNullViewDataBinding: String? =
            null
        var javaLangStringValueWaterChangeJavaLangObjectNullJavaLangObjectNull: String? =
            null
        // Both variables are read once into locals, so a concurrent setPage or setViewModel cannot
        // change them partway through the pass.
        val mPage = this.mPage
        val viewModel = this.mViewModel
        var pageFamilyGroupListAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        // Mask 0x2800 means a full invalidate or a page change. With a null page the local
        // listener stays null, and llFamilyGroup is given null further down.
        if (dirtyFlags and 0x00002800L != 0L && mPage != null) {
            var value = mPageFamilyGroupListAndroidViewViewOnClickListener
            if (value == null) {
                value = OnClickListenerImpl()
                mPageFamilyGroupListAndroidViewViewOnClickListener = value
            }
            // setValue returns the listener itself for a non-null page, which the guard above
            // ensures here.
            pageFamilyGroupListAndroidViewViewOnClickListener = value.setValue(mPage)
        }
        // 0x37FF covers all eleven LiveData bits plus viewModel and full invalidate, but not page.
        // A page-only change therefore skips every model read.
        if (dirtyFlags and 0x000037FFL != 0L) {
            // Each block's mask is its own LiveData bit plus 0x1000 and 0x2000. For example, a
            // warningText change sets only 0x1: 0x1 & 0x3001 is nonzero so this block runs, while
            // the other ten blocks see zero and their views stay untouched.
            if (dirtyFlags.and(0x00003001L) != 0L) {
                // read ViewModel.warningText
                val viewModelWarningText = viewModel?.warningText
                // Moves slot 0's observer to the current LiveData. With a null viewModel this
                // registers null and the text resolves to null.
                updateLiveDataRegistration(0, viewModelWarningText)
                // read ViewModel.warningText.getValue()
                javaLangStringValueWarningTextJavaLangObjectNullJavaLangObjectNullViewDataBinding =
                    viewModelWarningText?.value
            }
            if (dirtyFlags and 0x00003002L != 0L) {
                // read ViewModel.warningVisible
                val viewModelWarningVisible = viewModel?.warningVisible
                updateLiveDataRegistration(1, viewModelWarningVisible)
                // read ViewModel.warningVisible.getValue()
                val viewModelWarningVisibleGetValue =
                    ViewDataBinding.safeUnbox(viewModelWarningVisible?.value)
                // safeUnbox maps a null LiveData or a null value to false. llWarning therefore
                // stays GONE until warningVisible holds true.
                if (dirtyFlags.and(0x00003002L) != 0L) {
                    if (viewModelWarningVisibleGetValue) {
                        dirtyFlags =
                            dirtyFlags or 0x08000000L
                    } else {
                        dirtyFlags =
                            dirtyFlags or 0x04000000L
                    }
                }
                viewModelWarningVisibleViewVISIBLEViewGONE =
                    if (viewModelWarningVisibleGetValue) View.VISIBLE else View.GONE
            }
            // Only tvWaterChange's text comes from waterChange; its color is chosen from waterDown
            // further down, so the two update independently.
            if (dirtyFlags and 0x00003004L != 0L) {
                // read ViewModel.waterChange
                val viewModelWaterChange = viewModel?.waterChange
                updateLiveDataRegistration(2, viewModelWaterChange)
                // read ViewModel.waterChange.getValue()
                javaLangStringValueWaterChangeJavaLangObjectNullJavaLangObjectNull =
                    viewModelWaterChange?.value
            }
            // Feeds tvFamilyCount's text; a null model or value writes null text.
            if (dirtyFlags.and(0x00003008L) != 0L) {
                // read ViewModel.familyGroupSummary
                val viewModelFamilyGroupSummary = viewModel?.familyGroupSummary
                updateLiveDataRegistration(
                    3,
                    viewModelFamilyGroupSummary
                )
                // read ViewModel.familyGroupSummary.getValue()
                javaLangStringValueFamilyGroupSummaryJavaLangObjectNullJavaLangObjectNullViewDataBinding =
                    viewModelFamilyGroupSummary?.value
            }
            // One boolean drives two views in opposite directions. True gives GONE for
            // recyclerViewMeterCards and VISIBLE for tvCards, and false (including null) gives the
            // reverse, so exactly one of them shows.
            if (dirtyFlags.and(0x00003010L) != 0L) {
                // read ViewModel.meterCardsEmpty
                val viewModelMeterCardsEmpty = viewModel?.meterCardsEmpty
                updateLiveDataRegistration(
                    4,
                    viewModelMeterCardsEmpty
                )
                // read ViewModel.meterCardsEmpty.getValue()
                val viewModelMeterCardsEmptyGetValue =
                    ViewDataBinding.safeUnbox(viewModelMeterCardsEmpty?.value)
                if (dirtyFlags.and(0x00003010L) != 0L) {
                    if (viewModelMeterCardsEmptyGetValue) {
                        dirtyFlags =
                            dirtyFlags or 0x00200000L or 0x80000000L
                    } else {
                        dirtyFlags =
                            dirtyFlags or 0x00100000L or 0x40000000L
                    }
                }
                viewModelMeterCardsEmptyViewDataBindingSafeUnboxViewGONEViewVISIBLE =
                    if (viewModelMeterCardsEmptyGetValue) View.GONE else View.VISIBLE
                viewModelMeterCardsEmptyViewDataBindingSafeUnboxViewVISIBLEViewGONE =
                    if (viewModelMeterCardsEmptyGetValue) View.VISIBLE else View.GONE
            }
            // Feeds tvElecChange's text only; its color comes from elecDown.
            if (dirtyFlags.and(0x00003020L) != 0L) {
                // read ViewModel.elecChange
                val viewModelElecChange = viewModel?.elecChange
                updateLiveDataRegistration(5, viewModelElecChange)
                // read ViewModel.elecChange.getValue()
                javaLangStringValueElecChangeJavaLangObjectNullJavaLangObjectNullViewDataBinding =
                    viewModelElecChange?.value
            }
            // elecDown chooses, as a set, the first or second option of three values: the solid
            // color for mboundView4, the drawable for mboundView5 and the text color for
            // tvElecChange. A null value unboxes to false and takes the second options.
            if (dirtyFlags.and(0x00003040L) != 0L) {
                // read ViewModel.elecDown
                val viewModelElecDown = viewModel?.elecDown
                updateLiveDataRegistration(6, viewModelElecDown)
                // read ViewModel.elecDown.getValue()
                val viewModelElecDownGetValue =
                    ViewDataBinding.safeUnbox(viewModelElecDown?.value)
                if (dirtyFlags.and(0x00003040L) != 0L) {
                    if (viewModelElecDownGetValue) {
                        dirtyFlags =
                            dirtyFlags or 0x00020000L or 0x00080000L or 0x00800000L
                    } else {
                        dirtyFlags =
                            dirtyFlags or 0x00010000L or 0x00040000L or 0x00400000L
                    }
                }
                viewModelElecDownBackgroundTintListColorColorModelElecDownC4fb4a0C =
                    Color.parseColor(if (viewModelElecDownGetValue) "#4FB4A0" else "#AE6060")
                // The drawable is loaded through mboundView5's context, so it resolves against
                // that view's theme.
                viewModelElecDownDrawableViewDataBindingSafeUnboxToDrawableAppCompa =
                    AppCompatResources.getDrawable(
                        mboundView5.context,
                        if (viewModelElecDownGetValue) R.drawable.ic_trend_down else R.drawable.ic_trend_up
                    )
                viewModelElecDownBackgroundTintListColorColorModelElecDownCBbfcedC =
                    Color.parseColor(if (viewModelElecDownGetValue) "#BBFCED" else "#FCBBBB")
            }
            // Feeds tvElecAmount's text.
            if (dirtyFlags.and(0x00003080L) != 0L) {
                // read ViewModel.elecAmount
                val viewModelElecAmount = viewModel?.elecAmount
                updateLiveDataRegistration(7, viewModelElecAmount)
                // read ViewModel.elecAmount.getValue()
                javaLangStringValueElecAmountJavaLangObjectNullJavaLangObjectNullViewDataBinding =
                    viewModelElecAmount?.value
            }
            // Makes the same choice as elecDown, applied to mboundView8, mboundView9 and
            // tvWaterChange. It uses the same two drawable resources and color strings, so both
            // cards look alike for the same boolean.
            if (dirtyFlags.and(0x00003100L) != 0L) {
                // read ViewModel.waterDown
                val viewModelWaterDown = viewModel?.waterDown
                updateLiveDataRegistration(8, viewModelWaterDown)
                // read ViewModel.waterDown.getValue()
                val viewModelWaterDownGetValue =
                    ViewDataBinding.safeUnbox(viewModelWaterDown?.value)
                if (dirtyFlags.and(0x00003100L) != 0L) {
                    if (viewModelWaterDownGetValue) {
                        dirtyFlags =
                            dirtyFlags or 0x00008000L or 0x02000000L or 0x20000000L
                    } else {
                        dirtyFlags =
                            dirtyFlags or 0x00004000L or 0x01000000L or 0x10000000L
                    }
                }
                viewModelWaterDownDrawableViewDataBindingSafeUnboxToDrawableAppCompa =
                    AppCompatResources.getDrawable(
                        mboundView9.context,
                        if (viewModelWaterDownGetValue) R.drawable.ic_trend_down else R.drawable.ic_trend_up
                    )
                viewModelWaterDownBackgroundTintListColorColorModelWaterDownCBbfcedC =
                    Color.parseColor(if (viewModelWaterDownGetValue) "#BBFCED" else "#FCBBBB")
                viewModelWaterDownBackgroundTintListColorColorModelWaterDownC4fb4a0C =
                    Color.parseColor(if (viewModelWaterDownGetValue) "#4FB4A0" else "#AE6060")
            }
            // Feeds tvWaterAmount's text.
            if (dirtyFlags and 0x00003200L != 0L) {
                // read ViewModel.waterAmount
                val viewModelWaterAmount = viewModel?.waterAmount
                updateLiveDataRegistration(9, viewModelWaterAmount)
                // read ViewModel.waterAmount.getValue()
                javaLangStringValueWaterAmountJavaLangObjectNullJavaLangObjectNullViewDataBinding =
                    viewModelWaterAmount?.value
            }
            // Feeds tvTrendSummary's text.
            if (dirtyFlags.and(0x00003400L) != 0L) {
                // read ViewModel.trendSummary
                val viewModelTrendSummary = viewModel?.trendSummary
                updateLiveDataRegistration(10, viewModelTrendSummary)
                // read ViewModel.trendSummary.getValue()
                viewModelTrendSummaryJavaLangObjectNullJavaLangObjectNullViewDataBinding =
                    viewModelTrendSummary?.value
            }
        }
        // The click listeners are fixed objects, so they are attached only when bit 0x2000 is set,
        // as in the pass that init requests. Page and viewModel changes do not re-attach them.
        if (dirtyFlags.and(0x00002000L) != 0L) {
            throttleClick(this.fabEdit, mCallback12, null)
            throttleClick(this.ivMeterMore, mCallback5, null)
            throttleClick(this.llOcr, mCallback4, null)
            throttleClick(this.mboundView23, mCallback11, null)
            throttleClick(this.toolCarbon, mCallback10, null)
            throttleClick(this.toolElecCalc, mCallback8, null)
            throttleClick(this.toolGasCalc, mCallback9, null)
            throttleClick(this.toolPay, mCallback6, null)
            throttleClick(this.toolWaterCalc, mCallback7, null)
        }
        // Runs after the listener was refreshed above. When page is null, this passes null to
        // throttleClick for llFamilyGroup.
        if (dirtyFlags and 0x00002800L != 0L) {
            throttleClick(this.llFamilyGroup, pageFamilyGroupListAndroidViewViewOnClickListener, null)
        }
        // Write phase: each view is touched only under the mask that produced its value above.
        if (dirtyFlags.and(0x00003002L) != 0L) {
            this.llWarning.setVisibility(viewModelWarningVisibleViewVISIBLEViewGONE)
        }
        // Writes the background color, drawable and text color together, because all three come
        // from the one elecDown read.
        if (dirtyFlags and 0x00003040L != 0L) {
            bindShapeSolidColor(this.mboundView4, viewModelElecDownBackgroundTintListColorColorModelElecDownCBbfcedC)
            ImageViewBindingAdapter.setImageDrawable(
                this.mboundView5,
                viewModelElecDownDrawableViewDataBindingSafeUnboxToDrawableAppCompa
            )
            this.tvElecChange.setTextColor(viewModelElecDownBackgroundTintListColorColorModelElecDownC4fb4a0C)
        }
        // Water card counterpart of the elecDown writes, driven by waterDown.
        if (dirtyFlags and 0x00003100L != 0L) {
            bindShapeSolidColor(this.mboundView8, viewModelWaterDownBackgroundTintListColorColorModelWaterDownCBbfcedC)
            ImageViewBindingAdapter.setImageDrawable(
                this.mboundView9,
                viewModelWaterDownDrawableViewDataBindingSafeUnboxToDrawableAppCompa
            )
            this.tvWaterChange.setTextColor(viewModelWaterDownBackgroundTintListColorColorModelWaterDownC4fb4a0C)
        }
        // Writes both visibilities from one meterCardsEmpty read, which keeps the list and tvCards
        // mutually exclusive.
        if (dirtyFlags and 0x00003010L != 0L) {
            this.recyclerViewMeterCards.setVisibility(viewModelMeterCardsEmptyViewDataBindingSafeUnboxViewGONEViewVISIBLE)
            this.tvCards.setVisibility(viewModelMeterCardsEmptyViewDataBindingSafeUnboxViewVISIBLEViewGONE)
        }
        // Text goes through TextViewBindingAdapter.setText, which returns early when the new text
        // equals the current text, so a repeated value does not reset the view.
        if (dirtyFlags and 0x00003080L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvElecAmount,
                javaLangStringValueElecAmountJavaLangObjectNullJavaLangObjectNullViewDataBinding
            )
        }
        if (dirtyFlags and 0x00003020L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvElecChange,
                javaLangStringValueElecChangeJavaLangObjectNullJavaLangObjectNullViewDataBinding
            )
        }
        if (dirtyFlags.and(0x00003008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvFamilyCount,
                javaLangStringValueFamilyGroupSummaryJavaLangObjectNullJavaLangObjectNullViewDataBinding
            )
        }
        if (dirtyFlags.and(0x00003400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvTrendSummary,
                viewModelTrendSummaryJavaLangObjectNullJavaLangObjectNullViewDataBinding
            )
        }
        if (dirtyFlags and 0x00003001L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvWarning,
                javaLangStringValueWarningTextJavaLangObjectNullJavaLangObjectNullViewDataBinding
            )
        }
        if (dirtyFlags.and(0x00003200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvWaterAmount,
                javaLangStringValueWaterAmountJavaLangObjectNullJavaLangObjectNullViewDataBinding
            )
        }
        if (dirtyFlags.and(0x00003004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvWaterChange,
                javaLangStringValueWaterChangeJavaLangObjectNullJavaLangObjectNull
            )
        }
    }

    /**
     * Sets the flags to just 0x2000 rather than ORing. That is enough because every read and write
     * mask includes this bit, so the next pass reads every LiveData and re-attaches all click
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x00002000L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including the span between a setter and the pass it requested.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Receives the local field id that was given when the LiveData was registered. Ids 0 to 10 map
     * one-to-one to the eleven handlers; any other id returns false, so no rebind follows.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelWarningText(`object` as MutableLiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelWarningVisible(`object` as MutableLiveData<Boolean>?,
                    fieldId)
            }
            2 -> {
                return onChangeViewModelWaterChange(`object` as MutableLiveData<String>?, fieldId)
            }
            3 -> {
                return onChangeViewModelFamilyGroupSummary(`object` as MutableLiveData<String>?,
                    fieldId)
            }
            4 -> {
                return onChangeViewModelMeterCardsEmpty(`object` as MutableLiveData<Boolean>?,
                    fieldId)
            }
            5 -> {
                return onChangeViewModelElecChange(`object` as MutableLiveData<String>?, fieldId)
            }
            6 -> {
                return onChangeViewModelElecDown(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            7 -> {
                return onChangeViewModelElecAmount(`object` as MutableLiveData<String>?, fieldId)
            }
            8 -> {
                return onChangeViewModelWaterDown(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            9 -> {
                return onChangeViewModelWaterAmount(`object` as MutableLiveData<String>?, fieldId)
            }
            10 -> {
                return onChangeViewModelTrendSummary(`object` as MutableLiveData<String>?,
                    fieldId)
            }
        }
        return false
    }

    /**
     * Marks slot 0's bit only for BR._all notifications, which is what a LiveData change reports.
     * Returning true tells the base class a rebind is needed; the handlers below follow the same
     * pattern with their own bit.
     */
    private fun onChangeViewModelWarningText(
        modelWarningText: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000001L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x2, which reruns the warningVisible read and llWarning's visibility write.
     */
    private fun onChangeViewModelWarningVisible(
        modelWarningVisible: MutableLiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000002L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x4, which refreshes only tvWaterChange's text.
     */
    private fun onChangeViewModelWaterChange(
        modelWaterChange: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000004L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x8, which refreshes tvFamilyCount.
     */
    private fun onChangeViewModelFamilyGroupSummary(
        modelFamilyGroupSummary: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000008L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x10, which re-evaluates both recyclerViewMeterCards and tvCards visibility.
     */
    private fun onChangeViewModelMeterCardsEmpty(
        modelMeterCardsEmpty: MutableLiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000010L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x20, which refreshes only tvElecChange's text, not its color.
     */
    private fun onChangeViewModelElecChange(
        modelElecChange: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000020L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x40, which recomputes mboundView4's color, mboundView5's drawable and tvElecChange's
     * text color.
     */
    private fun onChangeViewModelElecDown(
        modelElecDown: MutableLiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000040L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x80, which refreshes tvElecAmount.
     */
    private fun onChangeViewModelElecAmount(
        modelElecAmount: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000080L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x100, which recomputes the water card's color, drawable and tvWaterChange's text
     * color.
     */
    private fun onChangeViewModelWaterDown(
        modelWaterDown: MutableLiveData<Boolean>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000100L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x200, which refreshes tvWaterAmount.
     */
    private fun onChangeViewModelWaterAmount(
        modelWaterAmount: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000200L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x400, which refreshes tvTrendSummary.
     */
    private fun onChangeViewModelTrendSummary(
        modelTrendSummary: MutableLiveData<String>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000400L
            }
            return true
        }
        return false
    }

    /**
     * Dispatches the fixed callbacks by source id: 1 is llOcr, 2 is ivMeterMore, 3 to 7 are the
     * tool rows, 8 is mboundView23 and 9 is fabEdit. If page is null at click time, the click does
     * nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    // The action runs only when SignInGate.isSignedIn() returns true;
                    // otherwise the page goes to PhoneLoginLauncher.launchPhoneLogin. Callbacks 2,
                    // 8 and 9 use the same split.
                    if (SignInGate.isSignedIn()) {
                        // hasPermission decides between opening the OCR recognition dialog on the
                        // page's activity and showing the no-permission dialog.
                        if (page.viewModel.hasManagePermission()) {
                            val activity = page.requireActivity()
                            bindDialog(OcrRecognitionDialogBinder(activity)).show(activity)
                        } else {
                            DialogHelper.showNoPermissionDialog(page.requireActivity())
                        }
                    } else {
                        PhoneLoginLauncher.launchPhoneLogin(page)
                    }
                }
            }
            2 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    if (SignInGate.isSignedIn()) {
                        if (page.viewModel.hasManagePermission()) {
                            val viewModel = page.viewModel
                            // A familyGroupId of 0 is treated as no group selected: only a
                            // toast is shown and nothing is loaded.
                            if (viewModel.familyGroupId == 0L) {
                                ToastUtil.show("请先选择家庭组")
                            } else {
                                // loading is posted before the coroutine starts. The success and
                                // error handlers are then attached to the callbacks object that
                                // launch returns.
                                viewModel.loading.postValue(true)
                                val coroutineCallbacks = ViewModelLauncher.launch(viewModel, LoadMeterPriceRequest(viewModel))
                                CoroutineCallbacks.onSuccess(coroutineCallbacks, MeterPriceLoadedHandler(viewModel))
                                CoroutineCallbacks.onError(coroutineCallbacks, MeterPriceLoadErrorHandler(viewModel))
                            }
                        } else {
                            DialogHelper.showNoPermissionDialog(page.requireActivity())
                        }
                    } else {
                        PhoneLoginLauncher.launchPhoneLogin(page)
                    }
                }
            }
            // Ids 3 to 7 pass 3, 0, 1, 2 and 4 to navigateByCountType for toolPay, toolWaterCalc,
            // toolElecCalc, toolGasCalc and toolCarbon respectively, with no login or permission
            // check.
            3 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    page.navigateByCountType(3)
                }
            }
            4 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    page.navigateByCountType(0)
                }
            }
            5 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    page.navigateByCountType(1)
                }
            }
            6 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    page.navigateByCountType(2)
                }
            }
            7 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    page.navigateByCountType(4)
                }
            }
            // mboundView23 starts AiChatFragment through an ActivityRouter built on the page's
            // context.
            8 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    if (SignInGate.isSignedIn()) {
                        ActivityRouter.start(ActivityRouter(page.requireContext()), AiChatFragment::class.java)
                    } else {
                        PhoneLoginLauncher.launchPhoneLogin(page)
                    }
                }
            }
            9 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    if (SignInGate.isSignedIn()) {
                        if (page.viewModel.hasManagePermission()) {
                            // Opens the meter detail dialog for the currently selected family
                            // group, with an AddMeterDeviceLambda bound to the page as its
                            // callback.
                            DialogHelper.showMeterDetailDialog(page.requireActivity(), page.viewModel.familyGroupId, null, null, AddMeterDeviceLambda(page))
                        } else {
                            DialogHelper.showNoPermissionDialog(page.requireActivity())
                        }
                    } else {
                        PhoneLoginLauncher.launchPhoneLogin(page)
                    }
                }
            }
        }
    }

    /**
     * Listener for llFamilyGroup that holds the page it was last bound to. One instance lives as
     * long as the binding, and setValue swaps its page.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: HomeFragment? = null
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            // Reads familyGroupList at click time, not at bind time, so the popup reflects the
            // list as it is when tapped.
            val value = this.value!!
            val familyGroupList = value.viewModel.familyGroupList.value
            // A null or empty list shows nothing, but the tracking call below still runs.
            if (familyGroupList != null && !familyGroupList.isEmpty()) {
                val iterable: Iterable<WdFamilyGroupListItemVo> = familyGroupList
                val list = java.util.ArrayList<String>(familyGroupList.size)
                for (vo in iterable) {
                    val groupShowName = vo.groupShowName
                    // groupShowName wins unless it is blank; for example, groupShowName "  " with
                    // name "Home" shows "Home". Building in iteration order keeps popup position i
                    // aligned with familyGroupList[i], which SelectFamilyGroupAction also
                    // receives.
                    val displayName = if (groupShowName.isBlank()) vo.name else groupShowName
                    list.add(displayName)
                }
                DialogHelper.showPopupList(value.requireActivity(), view, list, SelectFamilyGroupAction(familyGroupList, value))
            }
            // Tracking runs last, after any popup has been requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Returns null for a null page, so a binding pass gets no listener rather than one without
         * a page. Otherwise it returns this same instance.
         */
        fun setValue(value: HomeFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        /**
         * No included layouts, so mapBindings gets null for includes.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            // views that have an id but no binding expression
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.swipeRefresh, 25)
            sViewsWithIds.put(R.id.ivTopBg, 26)
            sViewsWithIds.put(R.id.cardElec, 27)
            sViewsWithIds.put(R.id.tvElecTitle, 28)
            sViewsWithIds.put(R.id.cardWater, 29)
            sViewsWithIds.put(R.id.tvWaterTitle, 30)
            sViewsWithIds.put(R.id.lineChart, 31)
            sViewsWithIds.put(R.id.llCalc, 32)
            sViewsWithIds.put(R.id.btnAsk, 33)
        }
    }

    /**
     * Runs after the property initializers. It fills the private view fields, clears the tags
     * mapBindings used to find the views, tags the root with this binding, and builds the fixed
     * callbacks before invalidateAll schedules the first full pass.
     */
    init {
        this.fabEdit.tag = null
        this.ivMeterMore.tag = null
        this.llFamilyGroup.tag = null
        this.llOcr.tag = null
        this.llWarning.tag = null
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.tag = null
        this.mboundView23 = bindings[23] as LinearLayout
        this.mboundView23.tag = null
        this.mboundView4 = bindings[4] as ShapeLinearLayout
        this.mboundView4.tag = null
        this.mboundView5 = bindings[5] as ImageView
        this.mboundView5.tag = null
        this.mboundView8 = bindings[8] as ShapeLinearLayout
        this.mboundView8.tag = null
        this.mboundView9 = bindings[9] as ImageView
        this.mboundView9.tag = null
        this.recyclerViewMeterCards.tag = null
        this.toolCarbon.tag = null
        this.toolElecCalc.tag = null
        this.toolGasCalc.tag = null
        this.toolPay.tag = null
        this.toolWaterCalc.tag = null
        this.tvCards.tag = null
        this.tvElecAmount.tag = null
        this.tvElecChange.tag = null
        this.tvFamilyCount.tag = null
        this.tvTrendSummary.tag = null
        this.tvWarning.tag = null
        this.tvWaterAmount.tag = null
        this.tvWaterChange.tag = null
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(view)
        // listeners
        mCallback9 = ClickCallback(this, 6)
        mCallback8 = ClickCallback(this, 5)
        mCallback7 = ClickCallback(this, 4)
        mCallback11 = ClickCallback(this, 8)
        mCallback6 = ClickCallback(this, 3)
        mCallback12 = ClickCallback(this, 9)
        mCallback5 = ClickCallback(this, 2)
        mCallback4 = ClickCallback(this, 1)
        mCallback10 = ClickCallback(this, 7)
        // Comes last because the first full pass attaches mCallback4 through mCallback12, so they
        // must already exist.
        invalidateAll()
    }
}
