// Fragment base whose content sits under a state view that follows its view model's page state.
package com.welsalia.base.arch

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.peltenor.onlineelectricitybillmanager.module.family.StateObserver

/**
 * Subclasses supply only the content and the view model; the base wraps the content and keeps a
 * state view over it in step with the page state.
 */
abstract class ArchFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var mStateView: StateView


    abstract fun pageViewModel(): ArchViewModel

    abstract fun createContent(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // The content goes in first, so the state view added after it in the same FrameLayout
        // draws on top and covers it while visible.
        root.addView(createContent(inflater, root), FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        mStateView = StateView(inflater.context)
        // A tap on the reload view calls StateView.reload, which shows loading and then runs this
        // lambda, so the model reloads behind a loading screen.
        mStateView.onReload = { pageViewModel().reload() }
        mStateView.reloadView.setOnClickListener { mStateView.reload() }
        root.addView(mStateView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer goes away with the view and a recreated view
        // does not stack a second one.
        pageViewModel().pageState.observe(viewLifecycleOwner, StateObserver(this, 1))
    }
}
