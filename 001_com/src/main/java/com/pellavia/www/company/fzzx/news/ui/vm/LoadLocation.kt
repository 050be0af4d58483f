package com.pellavia.www.company.fzzx.news.ui.vm

import android.text.TextUtils
import com.pellavia.comm.db.AppDatabase
import unnamed.ToastUtils

suspend fun NewsViewModel.loadLocation(modelId: String): String {
    // The !! throws if the dao returns null; setLocation then receives a mutable copy.
    setLocation(AppDatabase.db.columnDao.getAllByModelAndGroups(modelId, 2)!!.toMutableList())

    // Without a known city the label prompts the user to locate again
    return if (TextUtils.isEmpty(nowCityName)) "点击重新定位" else
        ToastUtils.deleteSuffix(nowCityName)!!
}
