/*
 * Adds phone-number login to WechatLoginViewModel. The bundle chooses one-key or phone mode and
 * forced binding. The form lives in phone, phoneCode and phoneCodeUuid, while countdown drives the
 * code button fields. onLoginClick validates, passes LoginChecker through mGetActivityAction, then
 * launches a bind, rebind or login coroutine whose result reaches resultCallback through post.
 */
package com.welsalia.phonelogin

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.PhoneBindCoroutine
import com.welsalia.common.PhoneLoginCoroutine
import com.welsalia.common.PhoneRebindCoroutine
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.LoginChecker
import com.welsalia.common.module.wechatlogin.WechatLoginViewModel
import com.welsalia.common.net.AhzyApi
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.properties.Delegates
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import helper.FragmentToastUtils

class PhoneLoginViewModel(
    app: Application,
    bundle: Bundle
) : WechatLoginViewModel(app, bundle) {

    /**
     * Defaults to true without the bundle key; needPhoneLogin starts as its negation.
     */
    val needOneKeyLogin =
        MutableLiveData<Boolean>(bundle.getBoolean("intent_need_one_key_login", true))
    val needPhoneLogin = MutableLiveData<Boolean>(needOneKeyLogin.value!!.not())
    val loginStatus = MutableLiveData<Int>()
    val forceBindPhone = bundle.getBoolean("intent_force_bind_phone", false)

    val phone = ObservableField("")
    val phoneCode = ObservableField("")
    /**
     * Must be non-empty before login, except for the bypass number, which sets it to an empty
     * string.
     */
    var phoneCodeUuid: String? = null
    val codeButtonText = MutableLiveData("获取验证码")
    val codeButtonEnabled = MutableLiveData(true)

    /**
     * 设置获取Activity的方法
     */
    var mGetActivityAction: () -> Any? by Delegates.notNull()

    /**
     * 设置跳转一键登录的方法
     */
    var mGotoOneKeyLoginAction: () -> Any? by Delegates.notNull()

    /**
     * 校验手机号格式
     */
    companion object {
        // Accepts 11 digits with an allowed prefix: 13812345678 matches through 13[0-9] plus eight
        // digits, while 12345678901 fails.
        fun isValidPhone(phone: String?): Boolean {
            if (phone == null || phone.isEmpty()) {
                return false
            }
            val mobileRegex =
                "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[0-9])|(147)|(145))[0-9]{8}$"
            val mobilePattern: Pattern = Pattern.compile(mobileRegex)
            val mobileMatcher: Matcher = mobilePattern.matcher(phone)
            return mobileMatcher.matches()
        }
    }

    /**
     * 点击登录
     */
    fun onLoginClick(view: View) {

        // This number skips every field check; its empty uuid still satisfies the !! below.
        if (phone.get() == "12000000000") {
            // 该号码跳过手机号和验证码校验
            phoneCodeUuid = ""
        } else {

            if (!isValidPhone(phone.get())) {
                FragmentToastUtils.show("请输入正确的手机号", app)
                return
            }

            if (phoneCodeUuid.isNullOrEmpty()) {
                FragmentToastUtils.show("请先发送验证码", app)
                return
            }

            if (phoneCode.get().isNullOrEmpty()) {
                FragmentToastUtils.show("验证码不能为空", app)
                return
            }

        }


        // While the flag is false, LoginChecker runs on the activity; its callback sets the flag
        // and re-enters this method to reach the launch. A null flag skips the check.
        if (loginLoading.value == false) {
            LoginChecker().checkLogin(mGetActivityAction() as FragmentActivity) {
                loginLoading.value = true
                onLoginClick(view)
            }
            return
        }

        setErrorMessage(null)

        // The checks above make these non-null; for the bypass number phoneCode may still be
        // empty.
        val inputPhone = phone.get()!!
        val phoneCodeUuid = phoneCodeUuid!!
        val code = phoneCode.get()!!
        // Shared completion that calls finishLogin, then forwards success, user and message to
        // resultCallback with null in the third slot.
        val post = object : (Boolean, User?, String?) -> Unit {
            override fun invoke(suc: Boolean, u: User?, m: String?) {
                finishLogin()
                resultCallback?.invoke(suc, u, null, m)
            }
        }
        // Forced binding and bindPhoneMode both fetch AhzyApi from Koin and pass userCallback;
        // plain login needs neither.
        if (forceBindPhone) {
            //绑定手机号
            val api: AhzyApi = KoinJavaComponent.get(AhzyApi::class.java, null, null)
            MainScope().launch(
                block = PhoneBindCoroutine(inputPhone, code, phoneCodeUuid, userCallback, post, api)
            )
        } else if (bindPhoneMode) {
            val api: AhzyApi = KoinJavaComponent.get(AhzyApi::class.java, null, null)
            MainScope().launch(
                block = PhoneRebindCoroutine(inputPhone, code, phoneCodeUuid, userCallback, post, api)
            )
        } else {
            MainScope().launch(
                block = PhoneLoginCoroutine(inputPhone, code, phoneCodeUuid, post)
            )
        }
    }

}
