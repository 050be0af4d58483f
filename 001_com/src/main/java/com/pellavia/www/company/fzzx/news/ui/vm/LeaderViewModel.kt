/*
 * Requests leader data and posts each answer to its own StateLiveData. The office person list is
 * paged through launchUIPage, while person info and office person details are plain launchUI
 * calls.
 */
package com.pellavia.www.company.fzzx.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.base.StateLiveData
import com.pellavia.www.company.fzzx.news.base.BaseNewsViewModel
import com.pellavia.www.company.fzzx.news.entity.LeaderDetailsEntity
import com.pellavia.www.company.fzzx.news.entity.LeaderEntity
import com.pellavia.www.company.fzzx.news.entity.PersonInfoEntity

class LeaderViewModel : BaseNewsViewModel() {
    val getOfficePersonListLiveData = StateLiveData<List<LeaderEntity>>()
    val getPersonInfoLiveData = StateLiveData<PersonInfoEntity>()
    val getOfficePersonInfoLiveData = StateLiveData<LeaderDetailsEntity>()

    fun getOfficePersonList(page: Int) =
        launchUIPage(page, { mApi.getOfficePersonList(page, PAGE_SIZE).data!! }, getOfficePersonListLiveData)

    fun getPersonInfo(leaderId: Int) = launchUI({ mApi.getPersonInfo(leaderId).data }, getPersonInfoLiveData)

    /**
     * The page number only shapes the request here; the answer goes out through launchUI, not the
     * paged path.
     */
    fun getOfficePersonInfo(page: Int, leaderId: Int) =
        launchUI({ mApi.getOfficePersonInfo(leaderId, page, PAGE_SIZE).data }, getOfficePersonInfoLiveData)
}
