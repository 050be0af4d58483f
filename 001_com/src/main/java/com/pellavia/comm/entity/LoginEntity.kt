package com.pellavia.comm.entity

class LoginEntity(
    val uid: Int? = null,
    val token: String? = null,
    var phone: String? = null,
    var nickname: String? = null,
    var img: String? = null,
)
