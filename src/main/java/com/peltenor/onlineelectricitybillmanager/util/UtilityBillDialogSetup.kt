/*
 * Configures the utility-bill dialog. It pre-fills the electricity and water price fields from
 * priceVo when those prices are present, then wires the close icon and a save listener that
 * validates and returns both values.
 */
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo
import com.peltenor.onlineelectricitybillmanager.databinding.DialogUtilityBillBinding
import bindingdialog.HostFragment
import listener.ImageCloseClickListener

/**
 * 水电费配置
 */
class UtilityBillDialogSetup(
    private val priceVo: WdMeterPriceVo?,
    private val onSave: ((electricity: String, water: String) -> Unit)?
) : (HostFragment<DialogUtilityBillBinding>) -> Unit {
    override fun invoke(host: HostFragment<DialogUtilityBillBinding>) = host.run {
        layoutId = R.layout.dialog_utility_bill
        isCancelable = false
        action = { binding, dialog ->
            priceVo?.run {
                electricityUnitPrice?.apply {
                    // The price goes through double and BigDecimal to drop trailing zeros without
                    // scientific notation; for example, 2.0 gives "2" and 1.250 gives "1.25".
                    binding.edtElectricityBill.setText(
                        this.toString().toBigDecimal().stripTrailingZeros().toPlainString()
                    )
                }
            }
            priceVo?.run {
                // The water price follows the same conversion; a null priceVo or price leaves the
                // field untouched.
                waterUnitPrice?.apply {
                    binding.edtWaterBill.setText(
                        this.toString().toBigDecimal().stripTrailingZeros().toPlainString()
                    )
                }
            }
            // 关闭按钮
            binding.imageClose.setOnClickListener(ImageCloseClickListener(dialog, 1))
            // 确认按钮
            binding.llSure.setOnClickListener(UtilityBillSaveClick(binding, host, onSave, dialog))
        }
    }
}
