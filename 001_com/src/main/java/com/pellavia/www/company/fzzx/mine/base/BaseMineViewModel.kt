/*
 * Gives each subclass a lazily created UserService as mApi.
 */
package com.pellavia.www.company.fzzx.mine.base

import com.pellavia.comm.base.ApiClient
import com.pellavia.comm.base.BaseViewModel
import unnamed.UserService

abstract class BaseMineViewModel : BaseViewModel() {
    val mApi: UserService by lazy { ApiClient.create(UserService::class.java) }
}
