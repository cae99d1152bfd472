/*
 * On click, shows a popup list of relation options anchored at the relation selector icon. A
 * chosen option is written into both the relation input and the relationship button, so the two
 * always show the same text. Tracking is recorded for the click whatever is picked.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.databinding.DialogInitationFamilyMembersBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RelationSelectClickListener(
        private val activity: FragmentActivity,
        private val binding: DialogInitationFamilyMembersBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        DialogHelper.showPopupList(activity, binding.imageSelectRelation, DialogHelper.relationOptions) {
            binding.inputRelation.setText(it)
            binding.mbtRelationshipWithOwner.text = it
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
