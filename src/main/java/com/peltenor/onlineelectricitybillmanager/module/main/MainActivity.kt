/*
 * Hosts the tabbed main screen and gates it on login. On creation it reads two intent flags,
 * observes the shared login state, and then either verifies an existing session, skips login, or
 * launches phone login. onResume finishes a pending login attempt, and relaunches it while login
 * is required. verifySession loads user info at most once per activity before setupTabs builds the
 * four tabs, also only once. TabClickListener reads and writes the public loginLaunched and
 * awaitingLoginResult flags, so a tab tap and this activity never launch login a second time while
 * one is pending.
 */
package com.peltenor.onlineelectricitybillmanager.module.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.databinding.ActivityMainBinding
import com.peltenor.onlineelectricitybillmanager.module.ai.AiChatFragment
import com.peltenor.onlineelectricitybillmanager.module.analysis.AnalysisFragment
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraActivity
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.history.HistoryFragment
import com.peltenor.onlineelectricitybillmanager.module.home.HomeFragment
import com.peltenor.onlineelectricitybillmanager.util.SignInGate
import com.peltenor.onlineelectricitybillmanager.util.PhoneLoginLauncher
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.common.AccountState
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.widget.AhzyTabBuild2
import com.welsalia.common.widget.TabConfigApplier
import com.welsalia.common.util.StatusBarUtil
import navigation.ActivityRouter

/**
 * 主界面
 */
class MainActivity : AhzyMainActivity() {

    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Public so TabClickListener can switch tabs through the same builder instance.
     */
    val tabBuilder = lazy { AhzyTabBuild2(this, (binding as ActivityMainBinding).ctlTab, (binding as ActivityMainBinding).vpMain) }
    private val appViewModel by lazy { MyApplication.getAppViewModel() }

    /**
     * Set together with loginLaunched whenever phone login is launched; onResume reads it to treat
     * the next resume as the return from login.
     */
    var awaitingLoginResult = false
    var loginLaunched = false
    /**
     * Once set it is never cleared here, so verifySession loads user info at most once per
     * activity instance.
     */
    private var checkingSession = false
    private var requireLogin = false
    private var skipAutoLogin = false
    private var loggedIn = false
    /**
     * Makes the logout restart below happen only once, even if the observer sees false again.
     */
    private var logoutRedirected = false
    private var tabsInitialized = false

    override fun initView(savedInstanceState: Bundle?) {
        (binding as ActivityMainBinding).lifecycleOwner = this
        (binding as ActivityMainBinding).viewModel = mainViewModel
        (binding as ActivityMainBinding).page = this
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightStatusBar(this)
        // Both flags default to false when the extras are absent.
        requireLogin = intent.getBooleanExtra("extra_require_login", false)
        skipAutoLogin = intent.getBooleanExtra("extra_skip_auto_login", false)

        appViewModel.loginState.observe(this) {
            // On login, clear every pending-login flag so onResume and TabClickListener stop
            // relaunching login.
            if (it == true) {
                loggedIn = true
                awaitingLoginResult = false
                loginLaunched = false
                requireLogin = false
                skipAutoLogin = false
                verifySession()
            } else if (loggedIn && !logoutRedirected) {
                logoutRedirected = true
                // Resets static state held by other screens, so the next session starts without
                // the previous result, with meter id 0 and with throttling off.
                CameraActivity.scanResult = null
                HistoryFragment.selectedMeterId = 0L
                SignInGate.isThrottled = false
                // Restart the main screen in a fresh task after logout
                val router = ActivityRouter(this@MainActivity)
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so back cannot return to
                // logged-out screens.
                router.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                router.putExtra("extra_require_login", false)
                // The relaunched activity takes the skipAutoLogin branch, so it shows tabs without
                // opening login immediately.
                router.putExtra("extra_skip_auto_login", true)
                router.start(MainActivity::class.java)
            }
        }

        // There are three start paths: an existing session, a requested skip, or launching login
        // if it is not already pending.
        if (AccountState.isLoggedIn(this)) {
            loggedIn = true
            verifySession()
            showInterstitialAd { }
        } else if (skipAutoLogin) {
            verifySession()
        } else if (!loginLaunched) {
            loginLaunched = true
            awaitingLoginResult = true
            PhoneLoginLauncher.launchPhoneLogin(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from login: if AccountState.isLoggedIn now passes, the user counts as logged in; otherwise, when
        // extra_require_login is set, login is launched again and verifySession waits for the next
        // return.
        if (awaitingLoginResult) {
            if (AccountState.isLoggedIn(this)) {
                awaitingLoginResult = false
                loginLaunched = false
                loggedIn = true
            } else {
                loginLaunched = false
                awaitingLoginResult = false
                if (requireLogin) {
                    loginLaunched = true
                    awaitingLoginResult = true
                    PhoneLoginLauncher.launchPhoneLogin(this)
                    return
                }
            }
            verifySession()
        } else {
            // When no login is pending, a set throttle flag is cleared once and shows an interstitial ad.
            if (SignInGate.isThrottled) {
                SignInGate.isThrottled = false
                showInterstitialAd { }
            }
        }
    }

    private fun verifySession() {
        // Without a session the tabs are built straight away, with no user-info load.
        if (!AccountState.isLoggedIn(this)) {
            setupTabs()
            return
        }
        if (checkingSession) return
        checkingSession = true
        // The callback runs on success and on failure, so the tabs are built either way.
        mainViewModel.loadUserInfo {
            setupTabs()
        }
    }

    private fun setupTabs() {
        // Reached from onCreate, the observer and onResume; this flag lets only the first call
        // build the tabs.
        if (tabsInitialized) return
        tabsInitialized = true
        val tabList = listOf(
                MainTab(R.drawable.tab_home_selector, HomeFragment(), "主页", R.drawable.tab_home_selected_selector),
                MainTab(R.drawable.tab_analysis_selector, AnalysisFragment(), "分析", R.drawable.tab_analysis_selected_selector),
                MainTab(R.drawable.tab_ai_selector, AiChatFragment(), "AI", R.drawable.tab_ai_selected_selector),
                MainTab(R.drawable.tab_family_selector, FamilyFragment(), "家庭", R.drawable.tab_family_selected_selector),
        )
        val tabs = tabBuilder.value
        val tabConfig = TabConfigApplier({ showAd = { this@MainActivity.showInterstitialAd { } } },
                tabs,
                AhzyTabBuild2.TabSelectInterstitialAdType.Always)
        val tabHelper = tabs.parts
        tabConfig.invoke(tabHelper.tabConfig)
        val fragments = tabList.map { it.fragment }
        val viewPager = tabHelper.viewPager
        // Swiping is disabled, so pages change only through tab selection.
        viewPager.isUserInputEnabled = false
        // A limit equal to the fragment count (4) keeps every tab's fragment alive once it is
        // created.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = MainPagerAdapter(tabHelper.activity, fragments)
        val tabLayout = tabHelper.tabLayout
        tabLayout.setTabData(ArrayList(tabList))
        tabLayout.setOnTabSelectListener(MainTabSelectListener(tabHelper))
        (binding as ActivityMainBinding).ctlTab.post {
            tabs.viewPager.setCurrentItem(DEFAULT_TAB_INDEX, false)
        }
    }

    override fun getViewModel(): ArchViewModel {
        return mainViewModel
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

}
