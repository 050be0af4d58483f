/*
 * Declares the Retrofit endpoints of the volunteer service and a base view model that gives
 * subclasses a shared handle to it. Every call returns the usual BaseResponse envelope except
 * volunteerPunch, a form-encoded POST whose answer is read directly as VolunteerPunchEntity.
 * Projects take a query map, while info and team take a uid and project details take a pid.
 */
package com.pellavia.www.company.fzzx.volunteer.base

import com.pellavia.comm.base.ApiClient
import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.entity.VolunteerUserEntity
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerProjectEntity
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerPunchEntity
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerUserItemEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VolunteerService {
    /** The logged-in user's login with the volunteer-system ids (AppSession.loginInfo). */
    @GET("volunteer/login")
    suspend fun getVolunteerLogin(): BaseResponse<LoginEntity>

    @GET("volunteer/info")
    suspend fun getVolunteerInfo(@Query("uid") uid: Int): BaseResponse<VolunteerUserEntity>

    @GET("volunteer/projects")
    suspend fun getVolunteerProject(@QueryMap map: Map<String, String>): BaseResponse<List<VolunteerProjectEntity>>

    @GET("volunteer/project")
    suspend fun getVolunteerProjectDetails(@Query("pid") pid: Int): BaseResponse<VolunteerProjectEntity>

    @GET("volunteer/team")
    suspend fun getVolunteerUserList(@Query("uid") uid: Int): BaseResponse<List<VolunteerUserItemEntity>>

    @FormUrlEncoded
    @POST("volunteer/punch")
    suspend fun volunteerPunch(@FieldMap map: Map<String, String>): VolunteerPunchEntity
}

abstract class BaseVolunteerViewModel : BaseViewModel() {
    /**
     * The service is created through ApiClient on first use and then reused by this view model.
     */
    val mApi: VolunteerService by lazy { ApiClient.create(VolunteerService::class.java) }
}
