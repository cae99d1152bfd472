// Stand-in for com.razerdp.popupdialog's MessageDialog (not served): a plain Dialog; the app only checks for this type.
package com.razerdp.popupdialog

import android.app.Dialog
import android.content.Context

open class MessageDialog(context: Context) : Dialog(context)
