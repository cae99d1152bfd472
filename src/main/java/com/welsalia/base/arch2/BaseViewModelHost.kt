// Fragment host of a view model: content under a state view; error states go to the view model (TaggedObserver).
package com.welsalia.base.arch2

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.peltenor.onlineelectricitybillmanager.module.home.TaggedObserver
import com.welsalia.base.arch.StateView
import com.welsalia.base.arch.ArchViewModel

/**
 * Same layout as ArchFragment; only the observer given the page state differs, so error states go
 * through TaggedObserver.
 */
abstract class BaseViewModelHost : Fragment() {

    /**
     * Assigned in onCreateView; reading it before the view is created throws.
     */
    lateinit var mStateView: StateView

    abstract fun getViewModel(): ArchViewModel

    abstract fun createContent(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // The content is built with the new FrameLayout as its container and added first, so the
        // state view added next covers it while visible.
        root.addView(createContent(inflater, root), FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        mStateView = StateView(inflater.context)
        mStateView.onReload = { getViewModel().reload() }
        // A tap shows the loading state first, then onReload asks getViewModel() to load again.
        mStateView.reloadView.setOnClickListener { mStateView.reload() }
        root.addView(mStateView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view registers a fresh one.
        getViewModel().pageState.observe(viewLifecycleOwner, TaggedObserver(this, 2))
    }
}
