/*
 * Asks the API for app update information and publishes the result through getUpdateAppLiveData.
 */
package com.pellavia.www.company.yxrm.comm.vm

import com.pellavia.comm.base.StateLiveData
import com.pellavia.www.company.yxrm.base.BaseAppViewModel
import com.pellavia.www.company.yxrm.entity.UpdateAppEntity

class MainViewModel : BaseAppViewModel() {
    val getUpdateAppLiveData = StateLiveData<UpdateAppEntity>()

    /**
     * 检查更新
     */
    fun getUpdateApp() {
        // The block unwraps the response's data with !!, so a response without data throws inside
        // the block rather than yielding null.
        launchUI(block = {
            mApi.getUpdateApp().data!!
        }, liveData = getUpdateAppLiveData)
    }
}
