/*
 * Reacts to the user opening a push notification by sending its extras to a news screen. If
 * MainActivity is already in the back stack, the parsed payload goes to NewsMediaNavigator on the
 * UI thread; otherwise LoadingActivity is launched with the payload attached.
 */
package com.pellavia.www.company.fzzx.receiver

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.pellavia.www.company.fzzx.comm.view.LoadingActivity
import com.pellavia.www.company.fzzx.comm.view.MainActivity
import unnamed.LogUtil
import unnamed.NewsMediaNavigator
import unnamed.PushDataParser

class PushMessageReceiver : JPushMessageReceiver() {
    override fun onNotifyMessageOpened(
        context: Context?,
        message: NotificationMessage?
    ) {
        super.onNotifyMessageOpened(context, message)
        // A null message or null extras stops handling here, so nothing is logged or opened.
        val notificationExtras = message?.notificationExtras ?: return
        LogUtil.d(message.toString())
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            ThreadUtils.runOnUiThread {
                PushDataParser.instance.getPushData(notificationExtras)?.let { realData -> NewsMediaNavigator.start(realData) }
            }
        } else {
            val intent = Intent(context, LoadingActivity::class.java)
            // A null parse result still launches LoadingActivity, only without the DATA extra.
            PushDataParser.instance.getPushData(notificationExtras)?.let { realData -> intent.putExtra("DATA", realData) }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context!!.startActivity(intent)
        }
    }
}
