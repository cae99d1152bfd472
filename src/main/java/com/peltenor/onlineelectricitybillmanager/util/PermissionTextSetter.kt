/*
 * Function object that writes the chosen permission label into tvPermission; the invite send
 * listener maps the first option to 1 and any other to 0.
 */
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.databinding.DialogInitationFamilyMembersBinding

class PermissionTextSetter(private val binding: DialogInitationFamilyMembersBinding) : (String) -> Unit {
    override fun invoke(data: String) { binding.tvPermission.text = data }
}
