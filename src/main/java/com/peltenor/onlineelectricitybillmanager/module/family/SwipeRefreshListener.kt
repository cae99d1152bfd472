/*
 * Reloads a page when its swipe-refresh layout fires, casting target to the fragment type that
 * kind picks. A target that does not match its kind throws ClassCastException at refresh time.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.peltenor.onlineelectricitybillmanager.module.home.HomeFragment
import com.peltenor.onlineelectricitybillmanager.module.home.RefreshAction

// kind 0 refreshes the family page, any other kind the home page
class SwipeRefreshListener(val target: Any, val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            0 -> {
                (target as FamilyFragment).apply {
                    viewModel.loadGroup(FamilyFragment.RefreshCompleteAction(this))
                }
            }

            else -> {
                (target as HomeFragment).apply {
                    // refresh runs RefreshAction as its completion once the group list load ends,
                    // on success or error.
                    viewModel.refresh(RefreshAction(this))
                }
            }
        }
    }
}
