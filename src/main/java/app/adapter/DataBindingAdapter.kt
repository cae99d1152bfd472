/*
 * Base for list adapters whose rows are data-binding layouts: creating a holder caches the parent
 * view tree's lifecycle owner, and every bind then gives that owner to the row's binding, so bound
 * LiveData follows the screen.
 */
package app.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class DataBindingAdapter<T, VDB : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<VDB>>(layoutResId) {

    private var lifecycleOwner: LifecycleOwner? = null

    override fun onBindViewHolder(holder: BaseDataBindingHolder<VDB>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.dataBinding?.also {
            it.lifecycleOwner = lifecycleOwner
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<VDB> {
        // Cached once; while the lookup returns null it is retried on each new holder.
        if (lifecycleOwner == null) lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return super.onCreateViewHolder(parent, viewType)
    }
}
