// Family members: the list on Family and the members dialog on Home, the invite form, a member's detail
// (cancel an invitation, change a permission, delete after the confirm), and the rules under them.
package com.peltenor.onlineelectricitybillmanager.family

import android.widget.EditText
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.data.entity.WdInviteAcceptDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberPermissionUpdateDto
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.home.HomeFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * Each test seeds accounts and invitations on the server through per-account API calls, drives the
 * Family tab or Home's members dialog as one signed-in account, and then checks the toasts shown
 * and the server state seen from another account.
 */
class MembersTest : FamilyTestBase() {
    /**
     * The owner creates the group, the member joins it by accepting an invitation, and other is
     * only ever invited, so its message list shows what became of that invitation.
     */
    private val owner = "13800000001"
    private val member = "13800000002"
    private val other = "13800000003"

    /** The owner's group with member joined by accepting an invitation with permission. */
    private fun groupWithMember(permission: Int): Long {
        val a = account(owner)
        val gid = a.does { initFamilyGroup() }.familyGroupId
        // The invitation carries the permission, and its inviteId is what the invited account
        // needs in order to accept.
        val invite = a.does { inviteMember(WdMemberInviteDto(gid, "小红", member, "亲人", permission)) }
        // Acceptance runs as the invited account, which then belongs to the group, so the group's
        // member rows show the owner and this member.
        account(member).does { acceptInvite(WdInviteAcceptDto(invite.inviteId)) }
        return gid
    }

    /**
     * Only the three text fields are filled, because the permission is chosen separately through
     * pickPermission.
     */
    private fun fill(form: View, name: String, phone: String, relation: String) {
        form.findViewById<EditText>(R.id.edtName).setText(name)
        form.findViewById<EditText>(R.id.edtPhone).setText(phone)
        form.findViewById<EditText>(R.id.inputRelation).setText(relation)
    }

    /**
     * The permission is not a text field: tapping the image opens a chooser list, and the label
     * given is picked from it.
     */
    private fun pickPermission(form: View, label: String) {
        tap(form.findViewById(R.id.imageSelectPermission))
        pick(label)
    }

    /** Home's group popup: picks the group and returns the members dialog it opens. */
    private fun homeMembers(group: String): View {
        // The popup's items come from familyGroupList, so the test waits until the group is in
        // that list before tapping; otherwise pick would find no such item.
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        waitFor("groups") { home.viewModel.familyGroupList.value.orEmpty().any { it.groupShowName == group } }
        tap(home.requireView().findViewById(R.id.llFamilyGroup))
        pick(group)
        return dialog(main, R.layout.dialog_family_steam)
    }

    @Test
    fun familyListInviteCancelPermissionAndDelete() {
        // Permission 0 is what the member row shows as "仅查看".
        val gid = groupWithMember(0)
        signIn(owner)
        openMain()
        val family = tab<FamilyFragment>(3)
        val list = family.binding.rvFamilyGroup
        assertTrue(texts(row(list, "小红")).contains("仅查看"))
        // the invite entry checks the app's manager flag, which comes back on its own request
        waitFor("manager") { MyApplication.getAppViewModel().hasPermission }
        click(family.requireView(), "邀请成员")
        // The owner invites other with full permission, and the new row appears with the status
        // "邀请中" before the invitation is accepted.
        val form = dialog(main, R.layout.dialog_initation_family_members)
        fill(form, "小刚", other, "朋友")
        pickPermission(form, "完全权限(查看和录入)")
        tap(form.findViewById(R.id.llSend))
        waitToast("邀请已发送")
        assertTrue(texts(row(list, "小刚")).contains("邀请中"))

        tap(row(list, "小刚"))
        val invitation = dialog(main, R.layout.dialog_cancel_invitation)
        assertTrue(texts(invitation).containsAll(listOf("手机号码：$other", "权限：完全权限(查看和录入)")))
        tap(invitation.findViewById(R.id.llCancelInvitation))
        waitToast("已取消邀请")
        // The cancellation is checked from the invitee's side: its only notification must now have
        // the status CANCELLED.
        assertEquals("CANCELLED", account(other).does { getMsgNotifyList() }.list.single().status)
        // The row is removed after a reload, so the test polls the list's children instead of
        // asserting at once.
        waitFor("cancelled row gone") { (0 until list.childCount).none { texts(list.getChildAt(it)).contains("小刚") } }

        tap(row(list, "小红"))
        val edit = dialog(main, R.layout.dialog_edit_benefactor)
        assertTrue(texts(edit).contains("权限：仅查看权限"))
        // The dialog is confirmed without picking another option, and the member's permission is
        // expected to go from 0 to 1.
        tap(edit.findViewById(R.id.llSure))
        waitToast("权限修改成功")
        assertEquals(1, account(member).does { getFamilyGroupList() }.single { it.familyGroupId == gid }.permission)

        tap(row(list, "小红"))
        tap(dialog(main, R.layout.dialog_edit_benefactor).findViewById(R.id.llDelete))
        val confirm = dialog(main, R.layout.dialog_delete_tip)
        assertTrue(texts(confirm).contains("小红"))
        tap(confirm.findViewById(R.id.llSure))
        waitToast("删除成功")
        // After the delete the group keeps only the owner, listed under its default name.
        assertEquals(listOf("用户0001"), call { fetchFamilyGroup(gid) }.members.map { it.memberName })
        // A child count of 1 means only the owner's row remains.
        waitFor("deleted row gone") { list.childCount == 1 }
    }

    @Test
    fun homeMembersDialogCancelsAnInvitation() {
        signIn(owner)
        val gid = call { initFamilyGroup() }.familyGroupId
        // The invitation is made through the API before the app starts, so Home loads it on its
        // first request.
        call { inviteMember(WdMemberInviteDto(gid, "小刚", other, "朋友", 0)) }
        openMain()
        val members = homeMembers("我的家")
        // The header counts one current member while the pending invitee is still listed with
        // "邀请中".
        assertTrue(texts(members).containsAll(listOf("我的家", "当前成员：1人", "用户0001", "小刚", "邀请中")))
        tap(row(members.findViewById<RecyclerView>(R.id.rvFamilyGroup), "小刚"))
        tap(dialog(main, R.layout.dialog_cancel_invitation).findViewById(R.id.llCancelInvitation))
        waitToast("已取消邀请")
        assertEquals("CANCELLED", account(other).does { getMsgNotifyList() }.list.single().status)
    }

    @Test
    fun inviteFormWantsEveryFieldAndAnElevenDigitPhone() {
        signIn(owner)
        openMain()
        val family = tab<FamilyFragment>(3)
        // The test waits for both the manager flag and a loaded group id, so the invite entry is
        // clicked only after both are known.
        waitFor("manager and group") { MyApplication.getAppViewModel().hasPermission && family.viewModel.groupId != 0L }
        click(family.requireView(), "邀请成员")
        val form = dialog(main, R.layout.dialog_initation_family_members)
        tap(form.findViewById(R.id.llSend))
        assertEquals("请填写完整的信息", toast())
        fill(form, "小刚", other, "朋友")
        // The toast shadow is reset before each send so that toast() returns the text from that
        // send and not one left over from the previous step.
        ShadowToast.reset()
        tap(form.findViewById(R.id.llSend))
        // All three text fields are filled but no permission has been picked, so the same
        // incomplete-form toast is expected.
        assertEquals("请填写完整的信息", toast())
        pickPermission(form, "仅查看权限")
        // This phone number has ten digits. It is the only field still wrong, so the phone-format
        // toast is expected.
        form.findViewById<EditText>(R.id.edtPhone).setText("1380000000")
        ShadowToast.reset()
        tap(form.findViewById(R.id.llSend))
        assertEquals("请输入11位数字手机号", toast())
        assertTrue(dialogShown(main, R.layout.dialog_initation_family_members))
        // None of the refused sends reached the server: the group still has only the owner.
        assertEquals(1, call { fetchFamilyGroup(family.viewModel.groupId) }.members.size)
    }

    @Test
    fun nonManagerGetsTheNoPermissionDialog() {
        // The member joins with permission 0, so the member is not a manager.
        groupWithMember(0)
        signIn(member)
        openMain()
        val members = homeMembers("用户0001的家")
        tap(members.findViewById(R.id.llInvitation))
        dialog(main, R.layout.dialog_no_permission)
        assertFalse(dialogShown(main, R.layout.dialog_initation_family_members))
        tap(row(members.findViewById<RecyclerView>(R.id.rvFamilyGroup), "用户0001"))
        waitFor("second no-permission dialog") {
            // The first no-permission dialog is never closed, so the second tap is only proven
            // once two hosted dialogs with that layout exist.
            main.supportFragmentManager.fragments.count { (it as? bindingdialog.HostFragment<*>)?.layoutId == R.layout.dialog_no_permission } == 2
        }
        assertFalse(dialogShown(main, R.layout.dialog_edit_benefactor))
    }

    @Test
    fun familyFollowsTheHomeGroupOfAMemberGivenFullPermissionSinceItsFirstLoad() {
        val gid = groupWithMember(0)
        account(owner).does { inviteMember(WdMemberInviteDto(gid, "小刚", other, "朋友", 0)) }
        // me.id is the member's user id, which the owner then uses to change that member's
        // permission.
        val me = signIn(member)
        openMain()
        val family = tab<FamilyFragment>(3)
        waitFor("family groups") { family.viewModel.groupId != 0L }
        // The permission is raised after Family has already loaded its groups.
        account(owner).does { updateMemberPermission(WdMemberPermissionUpdateDto(gid, me.id, 1)) }
        tab<HomeFragment>(0)
        // The Home members dialog is opened for the member's group and then closed before the test
        // returns to Family.
        tap(homeMembers("用户0001的家").findViewById(R.id.imageClose))
        tab<FamilyFragment>(3)
        tap(row(family.binding.rvFamilyGroup, "小刚"))
        dialog(main, R.layout.dialog_cancel_invitation)
        // The tap on the invited row opens the cancel dialog with no no-permission dialog, which
        // means Family now treats the member as having full permission.
        assertFalse(dialogShown(main, R.layout.dialog_no_permission))
    }

    @Test
    fun serverRefusesAnInviteFromAMemberNoLongerManager() {
        val gid = groupWithMember(1)
        val me = signIn(member)
        openMain()
        // The member still has permission 1 here, so the members dialog opens the invite form.
        val form = homeMembers("用户0001的家").let { tap(it.findViewById(R.id.llInvitation)); dialog(main, R.layout.dialog_initation_family_members) }
        fill(form, "小刚", other, "朋友")
        pickPermission(form, "仅查看权限")
        // The owner lowers the permission after the form is open, so the send is refused by the
        // server and not by the client.
        account(owner).does { updateMemberPermission(WdMemberPermissionUpdateDto(gid, me.id, 0)) }
        tap(form.findViewById(R.id.llSend))
        waitToast("没有权限，请联系家庭组管理员")
        // The refused invitation reached no one: other's message list stays empty.
        assertTrue(account(other).does { getMsgNotifyList() }.list.isEmpty())
    }
}
