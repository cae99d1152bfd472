/*
 * Click handler for one tab index that gates tab switching on login. A logged-out tap launches
 * phone login at most once, through the activity's public flags. A logged-in tap moves both the
 * tab strip and the pager to tabIndex.
 */
package com.peltenor.onlineelectricitybillmanager.module.main

import android.view.View
import com.peltenor.onlineelectricitybillmanager.databinding.ActivityMainBinding
import com.peltenor.onlineelectricitybillmanager.util.PhoneLoginLauncher
import com.welsalia.common.AccountState

class TabClickListener(private val activity: MainActivity, private val tabIndex: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!AccountState.isLoggedIn(activity)) {
            // Uses the same flags as MainActivity, so repeated taps while login is pending don't
            // stack login screens.
            if (!activity.loginLaunched) {
                activity.loginLaunched = true
                activity.awaitingLoginResult = true
                PhoneLoginLauncher.launchPhoneLogin(activity)
            }
            return
        }
        // Tapping the tab that is already current changes nothing.
        if ((activity.binding as ActivityMainBinding).ctlTab.currentTab == tabIndex) {
            return
        }

        activity.tabBuilder.value.apply {
            // The tab strip and the page are set to the same index, so they stay in step.
            tabLayout.currentTab = tabIndex
            viewPager.setCurrentItem(tabIndex, false)
            activity.showInterstitialAd { }
        }
    }

}
