// Shows a result or error message as a toast.
package common

import app.base.ToastUtil

object ErrorToaster {
    @JvmStatic
    fun show(msg: String?) = ToastUtil.show(msg)
}
