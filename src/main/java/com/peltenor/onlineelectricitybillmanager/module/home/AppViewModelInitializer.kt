/*
 * Supplies MyApplication's AppViewModel as the lazy initializer for HomeFragment.appViewModel.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.app.AppViewModel
import com.peltenor.onlineelectricitybillmanager.app.MyApplication

val AppViewModelInitializer: () -> AppViewModel = { MyApplication.getAppViewModel() }
