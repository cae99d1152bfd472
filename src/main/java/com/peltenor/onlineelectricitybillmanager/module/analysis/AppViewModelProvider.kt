/*
 * A no-argument function returning the app-wide view model, used as a lazy initializer.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import com.peltenor.onlineelectricitybillmanager.app.AppViewModel
import com.peltenor.onlineelectricitybillmanager.app.MyApplication

internal object AppViewModelProvider : () -> AppViewModel {
    override fun invoke(): AppViewModel = MyApplication.getAppViewModel()
}
