/*
 * View model for the main screen. It fetches user info through a lazily created repository and
 * stores the result in the application-wide view model. It calls back on every outcome, so the
 * caller can continue.
 */
package com.peltenor.onlineelectricitybillmanager.module.main

import android.app.Application
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.welsalia.common.module.main.AhzyMainViewModel
import com.welsalia.common.data.UserRepository

class MainViewModel(app: Application) : AhzyMainViewModel(app) {

    val repository = lazy { UserRepository() }

    // Loads the user info once after login, then runs onFinish whether it succeeds or fails
    fun loadUserInfo(onFinish: () -> Unit) {
        val appViewModel = MyApplication.getAppViewModel()
        // Fetches only when logged in and no user info is cached yet; otherwise onFinish runs at
        // once, synchronously.
        if (appViewModel.loginState.value == true && appViewModel.userInfo.value == null) {
            val coroutine = launchCatching { repository.value.api().getUserInfo() }
            coroutine.onSuccess {
                // The shared userInfo is stored before onFinish, so the callback can already read
                // it.
                appViewModel.userInfo.value = it
                onFinish()
            }
            coroutine.onError {
                onFinish()
            }
        } else {
            onFinish()
        }
    }

}
