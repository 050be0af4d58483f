package com.pellavia.www.company.fzzx.mine.entity

import com.pellavia.comm.entity.NewsEntity

/**
 * A reply to the user's comment; times are epoch seconds.
 */
class ReplyMsgEntity(
    val comment: String? = null,
    val newsTitle: String? = null,
    val recomentName: String? = null,
    val recomment: String? = null,
    val createTime: Long? = null,
    val newsEntity: NewsEntity? = null,
)
