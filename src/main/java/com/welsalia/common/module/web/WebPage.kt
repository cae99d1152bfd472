// Web page screen: a WebView under a head bar whose back view leaves the screen; WebLauncher opens it.
package com.welsalia.common.module.web

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.peltenor.onlineelectricitybillmanager.util.MixedActionClickListener
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.common.module.base.BaseCommonPage
import navigation.ActivityRouter

/**
 * Carries no state; it gives pageViewModel something to return.
 */
class WebPageViewModel(app: android.app.Application) : ArchViewModel(app)

class WebPageFragment : BaseCommonPage() {

    private val viewModel by lazy { ViewModelProvider(this).get(WebPageViewModel::class.java) }

    override fun pageViewModel(): ArchViewModel = viewModel

    override fun createBody(inflater: LayoutInflater, container: ViewGroup?): View {
        val webView = WebView(inflater.context)
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to another app.
        webView.webViewClient = WebViewClient()
        // Without a URL argument the WebView stays blank.
        arguments?.getString(WebLauncher.EXTRA_URL)?.let { webView.loadUrl(it) }
        return webView
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val content = super.createContent(inflater, container)
        // Runs after super.createContent; a missing title argument passes null.
        headBar.setTitle(arguments?.getString(WebLauncher.EXTRA_TITLE))
        headBar.backView.setOnClickListener(MixedActionClickListener(this, 2))
        return content
    }
}

/**
 * EXTRA_URL and EXTRA_TITLE are also the keys WebPageFragment reads from its arguments, so both
 * sides must use these constants.
 */
object WebLauncher {
    const val EXTRA_URL = "intent_url"
    const val EXTRA_TITLE = "intent_title"

    @JvmStatic
    fun launch(activity: Activity, url: String?, title: String?) {
        // A null url or title is put as an extra as well.
        ActivityRouter(activity).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title).start(WebPageFragment::class.java)
    }
}
