// Pager adapter of the main screen's tab fragments.
package com.peltenor.onlineelectricitybillmanager.module.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The page count is the list's size, and each page is the given fragment at that position, so the
 * list order sets the page order.
 */
class MainPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) = fragments[position]
}
