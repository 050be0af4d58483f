package com.pellavia.comm.entity

/**
 * A home tab of assets config/main.json; [type] is a MenuType value.
 */
class HomeTabEntity(
    val icon: String,
    var id: String?,
    val subTitle: String?,
    val selectedIcon: String,
    val title: String,
    val type: Int,
    val link: String?,
    val badge: Int,
    val isShowPic: Boolean,
    val isShowBtns: Boolean,
)
