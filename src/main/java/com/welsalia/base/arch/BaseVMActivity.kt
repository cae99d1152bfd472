// Activity with a data binding layout, a view model, and a state view driven by the model's page state.
package com.welsalia.base.arch

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.peltenor.onlineelectricitybillmanager.databinding.pub.ActivityEventObserver
import com.peltenor.onlineelectricitybillmanager.util.MultiActionClickListener2

abstract class BaseVMActivity<B : ViewDataBinding, VM : ArchViewModel> : BaseActivity() {

    private var mBinding: B? = null
    /**
     * Set in onCreate before initView runs, so subclasses may use it inside initView.
     */
    lateinit var mStateView: StateView

    /** The data binding layout; 0 when the screen builds its content itself in initView. */
    open fun getLayoutId(): Int = 0

    abstract fun getViewModel(): VM

    /**
     * Throws when getLayoutId returned 0, because mBinding then stays null; screens that build
     * their own content must not read it.
     */
    val binding: B get() = mBinding!!

    open fun initView(savedInstanceState: Bundle?) {}

    open fun onPageStateChanged(state: PageState) = mStateView.showPageState(state)

    protected open fun observePageState() {
        getViewModel().pageState.observe(this, ActivityEventObserver(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            // Setting lifecycleOwner lets LiveData bound in the layout update with this activity's
            // lifecycle.
            mBinding = DataBindingUtil.setContentView<B>(this, layoutId).also { it.lifecycleOwner = this }
        }
        mStateView = StateView(this)
        mStateView.onReload = { getViewModel().reload() }
        mStateView.reloadView.setOnClickListener(MultiActionClickListener2(this, 1))
        // initView runs before the state view is attached, so a setContentView inside initView,
        // which clears the content frame, cannot remove the state view.
        initView(savedInstanceState)
        // Added to the content frame last, so it lies over whatever initView put there.
        findViewById<FrameLayout>(android.R.id.content).addView(mStateView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Runs after the state view is attached, so the first state delivered already has a view
        // to show on.
        observePageState()
    }
}
