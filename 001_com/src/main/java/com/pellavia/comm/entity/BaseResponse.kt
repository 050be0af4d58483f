package com.pellavia.comm.entity

/**
 * The server's envelope: code 0 is success, any other code comes with msg.
 */
class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
