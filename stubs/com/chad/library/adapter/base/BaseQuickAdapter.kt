// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter: one row layout, a data list, convert per row, the
// holder made from the VH type argument (as the library does), row taps to itemClickListener, and the differ and
// layout-animation helper that app.adapter.setNewList drives (the served 3.0.x keeps its differ private).
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.animation.LayoutAnimationHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import diff.AsyncDiffer
import listener.ItemClickListener
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {
    var data: MutableList<T> = data ?: arrayListOf()
    var itemClickListener: ItemClickListener? = null
    var mDiffHelper: AsyncDiffer<T>? = null
    var layoutAnimationHelper: LayoutAnimationHelper? = null
    var recyclerView: RecyclerView? = null
        private set

    protected abstract fun convert(holder: VH, item: T)

    fun getItem(position: Int): T = data[position]

    /**
     * Counts data rows only; the library's getItemCount also adds header, footer, load-more and
     * empty-view rows, and the library shifts the click position by the header count.
     */
    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(this, v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, getItem(position))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { this.recyclerView = recyclerView }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) { this.recyclerView = null }

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseQuickAdapter::class.java) {
                val vh = superType.actualTypeArguments[1].let { if (it is ParameterizedType) it.rawType else it }
                if (vh is Class<*>) return vh.getConstructor(View::class.java).newInstance(view) as VH
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }
}
