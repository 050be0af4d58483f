package com.pellavia.comm.utils

/**
 * Home tab kinds of config/main.json (HomeTabEntity.type).
 */
enum class MenuType(val value: Int) { NEWS_TAB(1), VIDEO(2), MEDIA(3), LINK(4), MINE(5) }

enum class PermissionType(val permissions: Array<String>) {
    LOCATION(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION))
}

/**
 * Third-party platforms for sign-in and sharing.
 */
enum class Platform(val title: String) { WECHAT("微信"), QQ("QQ"), SINA("微博"), DINGTALK("钉钉") }
