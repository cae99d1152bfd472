/*
 * Function object that writes the chosen relation label into tvRelation, where the invite send
 * listener reads and validates it.
 */
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.databinding.DialogInitationFamilyMembersBinding

class RelationTextSetter(private val binding: DialogInitationFamilyMembersBinding) : (String) -> Unit {
    override fun invoke(data: String) { binding.tvRelation.text = data }
}
