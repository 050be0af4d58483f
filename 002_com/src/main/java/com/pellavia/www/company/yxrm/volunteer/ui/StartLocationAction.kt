/*
 * Keeps the activity and reads its mLocationProxy only when invoked, then starts it.
 */
package com.pellavia.www.company.yxrm.volunteer.ui

/* 启动定位 */
class StartLocationAction(private val activity: VolunteerMainActivity) : () -> Unit {
    override fun invoke() = activity.mLocationProxy.start()
}
