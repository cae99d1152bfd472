/*
 * A no-argument function returning the app-wide view model, used as a lazy initializer.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import com.peltenor.onlineelectricitybillmanager.app.MyApplication

internal object ApplicationProvider : () -> Any {
    override fun invoke(): Any = MyApplication.Companion.getAppViewModel()
}
