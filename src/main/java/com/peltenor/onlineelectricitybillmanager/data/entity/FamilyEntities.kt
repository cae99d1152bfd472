/*
 * Family group, member and invitation values exchanged with the backend (JSON through Moshi).
 */
package com.peltenor.onlineelectricitybillmanager.data.entity

/**
 * Every property in these classes has a default, so each one can be built with no arguments. As
 * Kotlin data classes they also get value equality, hashCode, toString and copy.
 */
data class WdFamilyGroupInitVo(val familyGroupId: Long = 0L, val name: String = "")

/** role 0 is the group's creator; permission 1 is full (view and enter), 0 view only. */
data class WdFamilyGroupListItemVo(
    val familyGroupId: Long = 0L,
    val name: String = "",
    val groupShowName: String = "",
    val joinedAt: String = "",
    val role: Int = 1,
    val permission: Int = 0,
    val memberCount: Int = 0,
)

/** displayStatus is "ACCEPTED" for a member, "PENDING" for an invitation not yet answered. */
data class MemberItemVo(
    val accountId: Long = 0L,
    val memberName: String = "",
    val phone: String = "",
    val relation: String = "",
    val role: Int = 1,
    val permission: Int = 0,
    val displayStatus: String = "",
    val inviteId: Long? = null,
)

/**
 * memberCount is its own field and is not computed from members.size, so code that shows a count
 * should pick one of the two on purpose. members defaults to an empty list, not null.
 */
data class WdFamMemberListVo(
    val familyGroupId: Long = 0L,
    val groupName: String = "",
    val groupShowName: String = "",
    val memberCount: Int = 0,
    val members: List<MemberItemVo> = emptyList(),
)

/**
 * Carries the same member fields as MemberItemVo plus familyGroupId. inviteId is nullable and
 * defaults to null, unlike the 0L default in WdFamMemberInviteVo.
 */
data class WdFamMemberDetailVo(
    val familyGroupId: Long = 0L,
    val accountId: Long = 0L,
    val memberName: String = "",
    val phone: String = "",
    val relation: String = "",
    val role: Int = 1,
    val permission: Int = 0,
    val displayStatus: String = "",
    val inviteId: Long? = null,
)

/**
 * permission defaults to 0, which is view only under the rule stated on WdFamilyGroupListItemVo.
 * So an invite built without a permission asks for a view-only member.
 */
data class WdMemberInviteDto(
    val familyGroupId: Long = 0L,
    val memberName: String = "",
    val phone: String = "",
    val relation: String = "",
    val permission: Int = 0,
)

data class WdFamMemberInviteVo(
    val inviteId: Long = 0L,
    val familyGroupId: Long = 0L,
    val memberName: String = "",
    val phone: String = "",
    val status: String = "",
)

/**
 * The cancel, accept and reject bodies each carry only inviteId. Because they are separate types,
 * one cannot be passed where another is expected, even though their fields match.
 */
data class WdInviteCancelDto(val inviteId: Long = 0L)

data class WdInviteAcceptDto(val inviteId: Long = 0L)

data class WdInviteRejectDto(val inviteId: Long = 0L)

/**
 * Names a member by group id and account id together.
 */
data class WdMemberDeleteDto(val familyGroupId: Long = 0L, val accountId: Long = 0L)

/**
 * The permission value follows the list item's rule. Leaving it at the default 0 sets view only.
 */
data class WdMemberPermissionUpdateDto(val familyGroupId: Long = 0L, val accountId: Long = 0L, val permission: Int = 0)
