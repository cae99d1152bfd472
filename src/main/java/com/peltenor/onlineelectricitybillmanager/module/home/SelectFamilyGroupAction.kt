/*
 * Handles a family group name picked by the user: it finds the matching group, makes it current in
 * both the home view model and the app view model, then reloads the group, its meters, bills and
 * invites. A name that matches no group changes nothing.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamilyGroupListItemVo

/**
 * 切换选中的家庭组
 */
class SelectFamilyGroupAction(
    private val groups: List<WdFamilyGroupListItemVo>,
    private val fragment: HomeFragment
) : (String) -> Unit {

    override fun invoke(selectedName: String) {
        // 通过显示名称或本地名称找到对应的家庭组 familyGroupId
        val selected = groups.firstOrNull {
            // The first match in list order wins, so duplicate names resolve to the earlier group;
            // a group with a blank show name can still match on name.
            it.groupShowName == selectedName || it.name == selectedName
        }

        // With no match nothing is set and no reload runs.
        if (selected != null) {
            // 1. 保存当前选中的家庭组（供后续米点击弹窗使用）
            val homeViewModel = fragment.getViewModel()

            // Set before the loads below, which take no group id argument.
            homeViewModel.familyGroupId = selected.familyGroupId

            // 2. 更新 ViewModel 中显示的家庭组名称
            homeViewModel.familyGroupName.value = selected.groupShowName.ifBlank { selected.name }


            //默认选择的家庭组
            MyApplication.getAppViewModel().saveFamilyGroupId(selected.familyGroupId)
            // postValue delivers later on the main thread, while the home group name above is set
            // at once through value.
            MyApplication.getAppViewModel().familyGroupId.postValue(selected.familyGroupId)

            // 3. 重新加载该家庭组的数据
             homeViewModel.loadFamilyMembers(selected.familyGroupId)
            // Four separate loads start in this order on every successful selection.
            homeViewModel.loadMeterCards()
            homeViewModel.loadBills()
            homeViewModel.loadInvites()
        }
    }
}
