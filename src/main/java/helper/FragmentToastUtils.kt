// Toasts shown from a fragment or a context.
package helper

import android.content.Context
import androidx.fragment.app.Fragment
import app.base.ToastUtil

object FragmentToastUtils {
    @JvmStatic
    fun show(fragment: Fragment, msg: String?) = ToastUtil.show(fragment.context, msg)
    @JvmStatic
    fun show(msg: String?, context: Context?) = ToastUtil.show(context, msg)
}
