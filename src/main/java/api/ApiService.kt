/*
 * The app's backend calls (Retrofit, suspend).
 */
package api

import com.peltenor.onlineelectricitybillmanager.data.entity.*
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /** The signed-in account's own group, created on the first call. */
    @POST("family/init")
    suspend fun initFamilyGroup(): WdFamilyGroupInitVo

    @GET("family/list")
    suspend fun getFamilyGroupList(): List<WdFamilyGroupListItemVo>

    /** The group with its members and pending invitations. */
    @GET("family/members")
    suspend fun fetchFamilyGroup(@Query("familyGroupId") familyGroupId: Long): WdFamMemberListVo

    @GET("family/member/detail")
    suspend fun getMemberDetail(@Query("familyGroupId") familyGroupId: Long, @Query("accountId") accountId: Long): WdFamMemberDetailVo

    @POST("family/member/invite")
    suspend fun inviteMember(@Body dto: WdMemberInviteDto): WdFamMemberInviteVo

    @POST("family/invite/cancel")
    suspend fun cancelInvite(@Body dto: WdInviteCancelDto): Boolean

    @POST("family/invite/accept")
    suspend fun acceptInvite(@Body dto: WdInviteAcceptDto): Boolean

    @POST("family/invite/reject")
    suspend fun rejectInvite(@Body dto: WdInviteRejectDto): Boolean

    @POST("family/member/permission")
    suspend fun updateMemberPermission(@Body dto: WdMemberPermissionUpdateDto): Boolean

    @POST("family/member/delete")
    suspend fun deleteMember(@Body dto: WdMemberDeleteDto): Boolean

    /** Invitations sent to the signed-in account, newest first. */
    @GET("msg/notify/list")
    suspend fun getMsgNotifyList(): WdMsgNotifyListVo

    @GET("family/board")
    suspend fun getFamBoardList(
        @Query("familyGroupId") familyGroupId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): WdFamBoardListVo

    @FormUrlEncoded
    @POST("family/board")
    suspend fun postBoardMessage(@Field("familyGroupId") familyGroupId: Long, @Field("content") content: String): MessageItemVo

    /** Records a reading; the group's meter of that property and meter type is created by its first reading. */
    @POST("meter/add")
    suspend fun addMeterDevice(@Body dto: WdMeterDeviceAddDto): WdMeterDeviceDetailVo

    @GET("meter/list")
    suspend fun getMeterCards(@Query("familyGroupId") familyGroupId: Long): List<WdMeterCardVo>

    @GET("meter/detail")
    suspend fun getMeterDetail(@Query("meterId") meterId: Long): WdMeterDeviceDetailVo

    /** The group's electricity and water unit prices. */
    @GET("meter/price")
    suspend fun getMeterPrice(@Query("familyGroupId") familyGroupId: Long): WdMeterPriceVo

    @POST("meter/price")
    suspend fun updateMeterPrice(@Body dto: WdMeterPriceUpdateDto): WdMeterPriceVo

    @GET("home/overview")
    suspend fun getHomeOverview(@Query("familyGroupId") familyGroupId: Long): WdHomeOverviewVo

    @GET("home/trend")
    suspend fun getHomeTrend(@Query("familyGroupId") familyGroupId: Long): WdHomeTrendVo
}
