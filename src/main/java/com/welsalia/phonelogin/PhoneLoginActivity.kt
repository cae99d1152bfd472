/*
 * Phone sign-in screen: one-key sign-in first when asked, else (or after it fails) the phone form with the send-code
 * button and its countdown. The form is bound to PhoneLoginViewModel by hand (its layout has no binding class).
 */
package com.welsalia.phonelogin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

class PhoneLoginActivity : AhzyLoginActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PhoneLoginViewModel(application, intent.extras ?: Bundle()) as T
        })[PhoneLoginViewModel::class.java]
    }

    override fun getLayoutId(): Int = 0

    override fun p() = viewModel

    override fun s_3() = viewModel

    override fun t(): TextView = findViewById(R.id.tv_one_key_login)

    override fun m(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_phone_login)
        val phone = findViewById<EditText>(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        val codeButton = findViewById<Button>(R.id.btn_code)
        val loginButton = findViewById<Button>(R.id.btn_login)
        phone.setText(viewModel.phone.get())
        phone.afterTextChanged { viewModel.phone.set(it) }
        code.afterTextChanged { viewModel.phoneCode.set(it) }
        viewModel.codeButtonText.observe(this) { codeButton.text = it }
        viewModel.codeButtonEnabled.observe(this) { codeButton.isEnabled = it }
        viewModel.loginLoading.observe(this) { loginButton.isEnabled = it != true }
        viewModel.needOneKeyLogin.observe(this) { t().visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.needPhoneLogin.observe(this) {
            findViewById<View>(R.id.ll_phone_login).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        codeButton.setOnClickListener { onSendCodeClick(it) }
        loginButton.setOnClickListener { viewModel.onLoginClick(it) }
        t().setOnClickListener { viewModel.mGotoOneKeyLoginAction() }
        super.m(savedInstanceState)
    }

    private fun EditText.afterTextChanged(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
    })
}
