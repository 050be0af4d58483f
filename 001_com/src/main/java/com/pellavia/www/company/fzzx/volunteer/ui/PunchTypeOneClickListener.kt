/*
 * A click listener that throttles repeated clicks on one view, then switches the punch activity to
 * type 1, calls select(), marks it as clicked and hands the start of location to its permission
 * proxy.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import unnamed.launch

/**
 * Desc  打卡类型 1：申请定位权限后开始定位
 *
 */
class PunchTypeOneClickListener(
    /**
     * 被点击的View
     */
    private val targetView: View,
    /**
     * 间隔时间
     */
    private val intervalMillis: Long,
    private val activity: VolunteerPunchActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentClickTime = System.currentTimeMillis()
        // 两次点击的间隔大于最小时间间隔，或 View 可选中时才响应
        if (currentClickTime - getLastClickTime(targetView) > intervalMillis || targetView is Checkable) {
            // The time is recorded before acting, so the next click is measured from this one.
            setLastClickTime(targetView, currentClickTime)
            activity.type = 1
            activity.select()
            activity.isClick = true
            // mLocationProxy.start is passed as a block to launch rather than called here
            // directly.
            activity.mLocationPermissionProxy.launch { activity.mLocationProxy.start() }
        }
    }
}
