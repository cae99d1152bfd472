/*
 * One click listener runs one of three actions on an untyped target, chosen by actionType. Code 0
 * dismisses a Dialog, code 1 reloads a BaseVMActivity's state controller, and any other value
 * opens the ad-log filter popup below an AdLogActivity's head bar. Each branch casts target, so a
 * target of the wrong type makes the cast throw. Every branch ends with the Sensors Data
 * click-tracking call, even when no popup is shown.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.graphics.Color
import android.view.ViewGroup
import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import com.welsalia.base.arch.BaseVMActivity
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.common.databinding.PopupAdLogFilterBinding
import com.welsalia.common.module.mine.debugtools.adlog.AdLogActivity
import com.welsalia.common.module.mine.debugtools.adlog.AdLogFilterCallback
import com.welsalia.common.module.mine.debugtools.adlog.AdLogFilterDimClickListener
import com.welsalia.common.module.mine.debugtools.adlog.AdLogFilterPopup
import com.welsalia.common.module.mine.debugtools.adlog.AdLogPanelPreDrawAction
import com.welsalia.common.module.mine.debugtools.adlog.AdLogViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// actionType selects which click handler runs for the given target
class MultiActionClickListener2(
        private val target: Any?,
        private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                (target as Dialog?)?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val activity = target as BaseVMActivity<*, *>
                activity.mStateView.reload()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val activity = target as AdLogActivity
                val headBar = activity.headBar
                // Without a head bar there is no anchor, so nothing is shown and only tracking
                // runs.
                if (headBar != null) {
                    val filterPopup = AdLogFilterPopup(activity, headBar, activity, AdLogFilterCallback(activity))
                    val typeList = (activity.getViewModel() as AdLogViewModel).typeList
                    val resultList = (activity.getViewModel() as AdLogViewModel).resultList
                    // The inflated binding is assigned to filterPopup before anything reads
                    // filterPopup.binding, and the view model's current type and result lists are
                    // copied into the popup's own holders.
                    val binding: PopupAdLogFilterBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(filterPopup.context), R.layout.popup_ad_log_filter, null, false)
                    filterPopup.binding = binding
                    filterPopup.typeList.value = typeList
                    filterPopup.resultList.value = resultList
                    filterPopup.binding.setPage(filterPopup)
                    filterPopup.binding.setLifecycleOwner(filterPopup.lifecycleOwner)
                    val root = filterPopup.binding.root
                    val dimView = root.findViewById<View>(R.id.dimView)
                    val panel = root.findViewById<View>(R.id.panel)
                    val rect = Rect()
                    val anchor = filterPopup.anchor
                    // The visible display frame limits the popup to the space the window can
                    // actually show.
                    anchor.getWindowVisibleDisplayFrame(rect)
                    val location = IntArray(2)
                    anchor.getLocationInWindow(location)
                    // Example: with the visible frame bottom at 2000 and the anchor at y 200 with
                    // height 100, anchorBottom is 300 and the popup is 1700 tall.
                    val anchorBottom = location[1] + anchor.height
                    // the popup fills the visible space below the anchor
                    val popupHeight = (rect.bottom - anchorBottom).coerceAtLeast(0)
                    // An anchor at or below the visible bottom gives a height of 0, and then no
                    // window is created at all.
                    if (popupHeight > 0) {
                        // The last argument makes the window focusable; the drawable set next
                        // gives it a transparent background.
                        val window = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true)
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        window.isTouchable = true
                        window.isOutsideTouchable = false
                        window.animationStyle = 0
                        // showAsDropDown is called through filterPopup.popup, so the window must
                        // be stored there first.
                        filterPopup.popup = window
                        dimView.setOnClickListener(AdLogFilterDimClickListener(filterPopup))
                        panel.isClickable = true
                        filterPopup.popup.showAsDropDown(anchor)
                        // The panel action is registered after the popup is shown, and it runs
                        // once, just before the panel's next draw.
                        OneShotPreDrawListener.add(panel, AdLogPanelPreDrawAction(panel, filterPopup, dimView, panel))
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
