/*
 * The fee calculators: electricity (usage x price) and gas; intent_count_type 1 or 2 shows only that one.
 */
package feecount

import android.view.View
import app.base.BaseFragment
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentFeeCountBinding
import com.peltenor.onlineelectricitybillmanager.module.ai.AiChatClickListener
import com.peltenor.onlineelectricitybillmanager.module.ai.FeeEstimateClickListener

class FeeCountFragment : BaseFragment<FragmentFeeCountBinding, ToastUtil>() {

    /**
     * Read again on each access; it is -1 when there are no arguments or no intent_count_type
     * entry.
     */
    private val type get() = arguments?.getInt("intent_count_type", -1) ?: -1

    /**
     * Any value other than 1 or 2, including the -1 default, gets the combined title.
     */
    override fun getTitle() = when (type) {
        1 -> "电费计算"
        2 -> "燃气费计算"
        else -> "费用计算"
    }

    override fun setupViews() {
        // Type 2 hides electricity and type 1 hides gas, so every other value, such as -1, shows
        // both sections.
        binding.llElectricity.visibility = if (type == 2) View.GONE else View.VISIBLE
        binding.llGas.visibility = if (type == 1) View.GONE else View.VISIBLE
        // Both count buttons pass this fragment and the fixed value 1 to their listeners; type
        // itself is not passed on.
        binding.tvCountElectricity.setOnClickListener(AiChatClickListener(this, 1))
        binding.tvCountGas.setOnClickListener(FeeEstimateClickListener(this, 1))
    }
}
