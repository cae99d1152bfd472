// View model base of the framework screens: the page state they show and a launcher in the model's scope.
package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.base.ToastUtil
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks
import kotlinx.coroutines.CoroutineScope

open class ArchViewModel(app: Application) : AndroidViewModel(app) {

    val pageState = MutableLiveData<PageState>()

    fun <T> launchCatching(block: suspend CoroutineScope.() -> T): CoroutineCallbacks<T> = ViewModelLauncher.launch(this, block)

    /** Loads the page again; the state controller's reload calls it. */
    open fun reload() {}

    /** An error state reached a host that reports errors through its view model. */
    open fun onPageError() {
        ToastUtil.show(getApplication(), pageState.value?.msg ?: "加载失败")
    }
}
