/*
 * Declares the update-check endpoint, which sends the installed version code by default. It gives
 * view models one lazily created Retrofit service for it through ApiClient.
 */
package com.pellavia.www.company.fzzx.base

import com.blankj.utilcode.util.AppUtils
import com.pellavia.comm.base.ApiClient
import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.www.company.fzzx.entity.UpdateAppEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface AppService {
    @GET("app/update")
    suspend fun getUpdateApp(@Query("version") version: Int = AppUtils.getAppVersionCode()): BaseResponse<UpdateAppEntity>
}

abstract class BaseAppViewModel : BaseViewModel() {
    val mApi: AppService by lazy { ApiClient.create(AppService::class.java) }
}
