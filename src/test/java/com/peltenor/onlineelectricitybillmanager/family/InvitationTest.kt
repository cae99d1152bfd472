// Invitations: the notification list opened from Family, accept and reject, and an invitation accepted once.
package com.peltenor.onlineelectricitybillmanager.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdInviteAcceptDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.message.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InvitationTest : FamilyTestBase() {
    /**
     * The phone of the account that is invited and that signs in the app.
     */
    private val me = "13800000002"

    /** Invites me into the group of the account with phone, returning the group id and the invitation id. */
    private fun inviteFrom(phone: String): Pair<Long, Long> {
        // The inviter uses its own client, so the app's token is left unchanged.
        val api = account(phone)
        val gid = api.does { initFamilyGroup() }.familyGroupId
        // The invitation is addressed to me's phone.
        return gid to api.does { inviteMember(WdMemberInviteDto(gid, "小红", me, "亲人", 0)) }.inviteId
    }

    private fun messages(): MessageFragment {
        // Opens the notification list from the Family tab, then returns the screen the router
        // started.
        openMain()
        click(tab<FamilyFragment>(3).requireView(), "消息")
        return hosted(main)
    }

    @Test
    fun acceptOneInvitationAndRejectAnother() {
        // Two different inviters give two rows, each showing the inviter's group name.
        val (joined, _) = inviteFrom("13800000001")
        val (refused, _) = inviteFrom("13800000003")
        signIn(me)
        val list = messages().binding.recyclerView
        // The row is found by its invitation text, and the tap goes to its accept control.
        click(row(list, "用户0001邀请你加入「用户0001的家」"), "接受")
        waitToast("已接受邀请")
        waitFor("accepted") { texts(row(list, "用户0001的家")).contains("已接受") }
        // Checks the server as well: the accepted group is among the invitee's groups.
        assertTrue(call { getFamilyGroupList() }.any { it.familyGroupId == joined })

        click(row(list, "用户0003的家"), "拒绝")
        waitToast("已拒绝邀请")
        waitFor("rejected") { texts(row(list, "用户0003的家")).contains("已拒绝") }
        // The refused group still has just one member.
        assertEquals(1, account("13800000003").does { fetchFamilyGroup(refused) }.members.size)
        // Statuses are sorted before comparing, so the list order does not matter.
        assertEquals(listOf("ACCEPTED", "REJECTED"), call { getMsgNotifyList() }.list.map { it.status }.sorted())
    }

    @Test
    fun anInvitationIsAcceptedOnce() {
        val (gid, inviteId) = inviteFrom("13800000001")
        signIn(me)
        val list = messages().binding.recyclerView
        // The row is taken before the server-side accept, so the list still shows the invitation
        // as pending.
        val pending = row(list, "用户0001的家")
        // The invitation is accepted through the API, bypassing the screen.
        call { acceptInvite(WdInviteAcceptDto(inviteId)) }
        click(pending, "接受")
        // The tap on the stale row is answered with the already-handled toast.
        waitToast("该邀请已处理")
        // Two members means the inviter and the invitee, who was not added a second time.
        assertEquals(2, call { fetchFamilyGroup(gid) }.members.size)
    }
}
