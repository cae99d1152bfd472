// Toast from a fragment.
package ktx

import androidx.fragment.app.Fragment
import app.base.ToastUtil

fun Fragment.toast(msg: String?) = ToastUtil.show(context, msg)
