/*
 * Wraps a dialog as a no-argument callback that dismisses it; a null dialog makes it do nothing.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog

class DialogDismissAction(private val dialog: Dialog?) : () -> Unit {
    override fun invoke() { dialog?.dismiss() }
}
