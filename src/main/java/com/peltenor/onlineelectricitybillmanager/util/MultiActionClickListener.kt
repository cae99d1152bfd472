/*
 * Routes clicks from several unrelated views through one listener: kind picks the action, and
 * target holds the object that action needs. Kind 0 cancels a dialog, kind 1 asks a list screen
 * for its next page, and kind 2 fires a page's close handler. Any other kind opens the HTTP log
 * filter popup under an HttpLogActivity's head bar. The cast of target must match kind, or the
 * click throws before tracking, which otherwise ends every branch.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import com.welsalia.base.arch.BaseArchPage
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.BaseListActivity
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.common.databinding.PopupHttpLogFilterBinding
import com.welsalia.common.module.base.BaseCommonPage
import com.welsalia.common.module.base2.CommonClickListener
import com.welsalia.common.module.mine.debugtools.httplog.FilterPanelPreDrawAction
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogActivity
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogFilterCallback
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogFilterPopup
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import loadmore.BaseLoadMoreView
import loadmore.LoadMoreView

class MultiActionClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = target as Dialog?
                dialog?.cancel()
            }
            1 -> {
                // The listener exposes its list activity; with no listener set, the
                // click only records tracking.
                val loadMoreView = target as LoadMoreView
                (loadMoreView as BaseLoadMoreView).loadMoreListener?.let { listener ->
                    val activity = listener.listActivity as BaseListActivity<*, *>
                    val viewModel = activity.getViewModel()
                    // Page and offset are assigned before load(LoadType.MORE) is called. The
                    // offset is the count of items already held, so with 20 loaded rows it is 20.
                    viewModel.requestPage = viewModel.page
                    viewModel.requestOffset = viewModel.dataList.size
                    viewModel.load(LoadType.MORE)
                }
            }
            2 -> {
                val page: BaseArchPage = target as BaseCommonPage
                page.onCloseClick()
            }
            else -> {
                // If the activity has no head bar, no popup is built and only the click tracking
                // runs.
                val activity = target as HttpLogActivity
                val headBar = activity.headBar
                headBar?.let { hb ->
                    val filterWindow = HttpLogFilterPopup(
                        activity,
                        hb,
                        activity,
                        HttpLogFilterCallback(activity)
                    )
                    // The popup starts from the view model's current keyword, enabled flag and
                    // mode, not from fresh defaults.
                    val viewModel = activity.getViewModel() as HttpLogViewModel
                    val keyWord = viewModel.keyWord
                    val filterEnabled = viewModel.filterEnabled
                    val filterMode = viewModel.filterMode
                    // binding setup
                    filterWindow.binding = DataBindingUtil.inflate<PopupHttpLogFilterBinding>(LayoutInflater.from(filterWindow.context), R.layout.popup_http_log_filter, null, false)
                    filterWindow.keyWord.setValue(keyWord)
                    filterWindow.filterEnabled.setValue(filterEnabled)
                    // Only modes 1 and 2 check an option; any other mode leaves both unchecked.
                    when (filterMode) {
                        1 -> filterWindow.modeOneChecked.setValue(true)
                        2 -> filterWindow.modeTwoChecked.setValue(true)
                    }
                    val binding = filterWindow.binding
                    binding!!.setPage(filterWindow)
                    binding.setLifecycleOwner(filterWindow.lifecycleOwner)
                    val root = binding.root
                    val dim = root.findViewById<View>(R.id.dimView)
                    val panel = root.findViewById<View>(R.id.panel)
                    val displayFrame = Rect()
                    val anchor = filterWindow.anchor
                    anchor.getWindowVisibleDisplayFrame(displayFrame)
                    val loc = IntArray(2)
                    anchor.getLocationInWindow(loc)
                    // The anchor's bottom is its top in window coordinates plus its height, the
                    // edge the drop-down hangs from.
                    val anchorBottom = loc[1] + anchor.height
                    // the popup fills the visible space below the anchor
                    val height = (displayFrame.bottom - anchorBottom).coerceAtLeast(0)
                    // For example, a visible frame ending at 2000 and an anchor at 100 that is 150
                    // tall give 1750. An anchor at or past the frame's bottom gives 0, and no
                    // window is built.
                    if (height > 0) {
                        // The window is focusable and transparent, is not dismissed by outside
                        // touches and has no animation. It is stored on the popup object before it
                        // is shown.
                        val w = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
                        w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        w.isTouchable = true
                        w.isOutsideTouchable = false
                        w.animationStyle = 0
                        filterWindow.popup = w
                        dim.setOnClickListener(CommonClickListener(filterWindow, 1))
                        panel.isClickable = true
                        w.showAsDropDown(anchor)
                        // Registered after showAsDropDown, the action runs once, just before the
                        // panel's next draw.
                        OneShotPreDrawListener.add(panel, FilterPanelPreDrawAction(panel, filterWindow, dim, panel))
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
