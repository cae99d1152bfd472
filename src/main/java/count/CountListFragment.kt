/*
 * The calculator lists Home opens: its water, electricity and gas cards (intent_count_type 0-2) open CountListFragment,
 * its calculator card CountHomeFragment; a row opens the fee calculator for its type.
 */
package count

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import feecount.FeeCountFragment
import navigation.ActivityRouter

open class CountListFragment : Fragment() {

    private val type get() = arguments?.getInt("intent_count_type", -1) ?: -1

    /** FeeCountFragment's types: 1 electricity, 2 gas; water (0) has no calculator of its own, so it lists both. */
    open fun types(): List<Int> = if (type == 1 || type == 2) listOf(type) else listOf(1, 2)

    open fun title() = NAMES[type] ?: "费用计算"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = title(); textSize = 20f })
            types().forEach { t ->
                addView(TextView(context).apply {
                    text = "${NAMES[t]}器"
                    textSize = 16f
                    setPadding(0, pad, 0, pad)
                    setOnClickListener {
                        ActivityRouter(this@CountListFragment).putExtra("intent_count_type", t).start(FeeCountFragment::class.java)
                    }
                })
            }
        }
    }

    companion object {
        val NAMES = mapOf(0 to "水费计算", 1 to "电费计算", 2 to "燃气费计算")
    }
}

class CountHomeFragment : CountListFragment() {
    override fun types() = listOf(1, 2)
    override fun title() = "费用计算"
}
