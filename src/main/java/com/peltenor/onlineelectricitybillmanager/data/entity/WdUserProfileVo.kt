/*
 * Holds one user's profile as an immutable value whose equals, hashCode and copy cover every
 * listed property.
 */
package com.peltenor.onlineelectricitybillmanager.data.entity

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
data class WdUserProfileVo(
    val id: Long = 0L,
    val loginId: String? = null,
    val username: String? = null,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val type: String? = null,
    val actualType: String? = null,
    val enabled: Boolean = true,
    val createTime: String? = null,
    val email: String? = null,
    val expireTime: String? = null,
    val gender :Int? = null,
    val mExpireStatus:Boolean? = null,
    val mStatus: Boolean = false,
    val mType: String? = null,
    val masterId: Long? = null,
    val packetId: Long = 0L,

)
