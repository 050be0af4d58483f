// Stand-in for the Umeng SDK's platform names (SDK not served by Maven).
package com.umeng.socialize.bean

enum class SHARE_MEDIA { WEIXIN, QQ, SINA, DINGTALK }
