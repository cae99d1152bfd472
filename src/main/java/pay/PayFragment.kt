/*
 * The pay screen: its binding opens WeChat's mini program or Alipay for paying the bills, or says the app is missing.
 * The native ad fills the container below the two pay rows.
 */
package pay

import app.base.BaseFragment
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentFamilyPayBinding
import com.peltenor.onlineelectricitybillmanager.util.AdHelper

class PayFragment : BaseFragment<FragmentFamilyPayBinding, PayViewModel>() {
    override fun getTitle() = "生活缴费"

    override fun initView() {
        AdHelper.showNativeAd(this, binding.adContainer)
    }
}

class PayViewModel : ToastUtil()
