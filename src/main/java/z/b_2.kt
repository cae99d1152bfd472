// Tab select listener of the main screen: a tap goes through TabClickListener's sign-in gate and tab switch.
package z

import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.peltenor.onlineelectricitybillmanager.module.main.TabClickListener
import com.welsalia.common.widget.AhzyTabBuild2
import com.welsalia.common.widget.CommonTabLayout

class b_2(private val parts: AhzyTabBuild2.Parts) : CommonTabLayout.OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        TabClickListener(parts.a_5 as MainActivity, position).onClick(parts.b_4)
    }

    override fun onTabReselect(position: Int) {}
}
