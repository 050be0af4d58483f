// Stand-in for JPush's notification message (push SDK not served by Maven).
package cn.jpush.android.api

class NotificationMessage {
    /** The JSON extras the push carries. */
    @JvmField
    var notificationExtras: String? = null

    override fun toString() = "NotificationMessage{notificationExtras=$notificationExtras}"
}
