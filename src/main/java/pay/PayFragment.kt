/*
 * The pay screen: its binding opens WeChat's mini program or Alipay for paying the bills, or says the app is missing.
 */
package pay

import app.base.BaseFragment
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentFamilyPayBinding

class PayFragment : BaseFragment<FragmentFamilyPayBinding, PayViewModel>() {
    override fun getTitle() = "生活缴费"
}

class PayViewModel : ToastUtil()
