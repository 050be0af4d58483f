/*
 * One of the user's comments; CommentMsgAdapter reads createTime as epoch seconds.
 */
package com.pellavia.www.company.fzzx.mine.entity

import com.pellavia.comm.entity.NewsEntity

class CommentMsgEntity(
    val comment: String? = null,
    val newsTitle: String? = null,
    val createTime: Long? = null,
    val newsEntity: NewsEntity? = null,
)
