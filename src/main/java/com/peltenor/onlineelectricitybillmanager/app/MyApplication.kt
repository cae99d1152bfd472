/*
 * The Application: starts Koin with the network module, holds the app-wide AppViewModel and sets the login state
 * from the kept sign-in token and from each successful sign-in; a phone bind's user replaces the app's user.
 */
package com.peltenor.onlineelectricitybillmanager.app

import api.ApiConfig
import api.apiModule
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.User
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MyApplication : AhzyApplication() {
    lateinit var viewModel: AppViewModel
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        stopKoin()
        startKoin { modules(apiModule(this@MyApplication)) }
        viewModel = AppViewModel(this)
        viewModel.loginState.value = !ApiConfig.token.isNullOrEmpty()
    }

    override fun onLoginSuccess(user: User?) {
        viewModel.loginState.value = true
    }

    override fun onUserUpdated(user: User) {
        viewModel.userInfo.value = user
    }

    companion object {
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = instance

        @JvmStatic
        fun getAppViewModel(): AppViewModel = instance.viewModel
    }
}
