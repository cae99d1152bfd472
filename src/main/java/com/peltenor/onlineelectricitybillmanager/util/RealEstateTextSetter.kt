/*
 * Function object that writes a chosen text into the real-estate field of the meter-reading
 * dialog.
 */
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding

class RealEstateTextSetter(private val binding: DialogEnterReadingsBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.tvRealEstate.text = text
    }
}
