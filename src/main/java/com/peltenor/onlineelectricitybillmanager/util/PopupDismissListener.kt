// Dismiss listener of the popup list; the list needs nothing done when it closes.
package com.peltenor.onlineelectricitybillmanager.util

import android.widget.PopupWindow

class PopupDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {}
}
