// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseViewHolder: a plain RecyclerView holder.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
