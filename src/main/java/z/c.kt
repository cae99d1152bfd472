// One main-screen tab: unselected icon, its fragment (b), title and selected icon.
package z

import androidx.fragment.app.Fragment
import com.welsalia.common.widget.CommonTabLayout

class c(
    override val tabUnselectedIcon: Int,
    @JvmField val b: Fragment,
    override val tabTitle: String,
    override val tabSelectedIcon: Int,
) : CommonTabLayout.TabEntity
