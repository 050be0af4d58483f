/*
 * Asks the API for app update info through launchUI and hands the result's data to a StateLiveData
 * that observers watch.
 */
package com.pellavia.www.company.fzzx.comm.vm

import com.pellavia.comm.base.StateLiveData
import com.pellavia.www.company.fzzx.base.BaseAppViewModel
import com.pellavia.www.company.fzzx.entity.UpdateAppEntity

class MainViewModel : BaseAppViewModel() {

    val getUpdateAppLiveData = StateLiveData<UpdateAppEntity>()

    fun getUpdateApp() {
        // The !! makes the block throw when the response's data is null instead of passing null on
        // to getUpdateAppLiveData.
        launchUI(
            block = { mApi.getUpdateApp().data!! },
            liveData = getUpdateAppLiveData
        )
    }
}
