// Click listener of the framework's popups: kind 1 closes the popup it is given.
package com.welsalia.common.module.base2

import android.view.View

class CommonClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    /** A popup holder that can close its window. */
    interface Closable {
        fun dismiss()
    }

    override fun onClick(v: View) {
        if (kind == 1) (target as Closable).dismiss()
    }
}
