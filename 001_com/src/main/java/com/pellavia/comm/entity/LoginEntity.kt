/*
 * A user's login data: id, token, phone and profile, plus ids of the volunteer-system login.
 */
package com.pellavia.comm.entity

class LoginEntity(
    val uid: Int? = null,
    val token: String? = null,
    var phone: String? = null,
    var nickname: String? = null,
    var img: String? = null,
    // the volunteer-system login (AppSession.loginInfo)
    val thirdUid: String? = null,
    val z_id: String? = null,
    val a_id: String? = null,
    val c_id: String? = null,
)
