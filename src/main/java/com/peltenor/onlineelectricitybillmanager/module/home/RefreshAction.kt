/*
 * Stops the home fragment's swipe-refresh spinner and shows a toast saying data was refreshed.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import app.base.ToastUtil

class RefreshAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.apply {
            binding.swipeRefresh.isRefreshing = false
            ToastUtil.show("数据已刷新")
        }
    }
}
