package com.pellavia.comm.entity

/**
 * A third-party sign-in result, sent to the server to log in.
 */
class AuthLoginEntity(val platform: String, val openid: String, val nickname: String?, val img: String?)
