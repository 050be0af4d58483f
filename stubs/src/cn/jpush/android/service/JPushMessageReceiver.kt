// Stand-in for JPush's message receiver (push SDK not served by Maven): the push service broadcasts an opened notification to it.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage

abstract class JPushMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_NOTIFICATION_OPENED) {
            onNotifyMessageOpened(context, NotificationMessage().apply { notificationExtras = intent.getStringExtra(EXTRA_EXTRA) })
        }
    }

    open fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {}

    companion object {
        const val ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED"
        const val EXTRA_EXTRA = "cn.jpush.android.EXTRA"
    }
}
