/*
 * One row of MessageViewModel's push list; every field defaults to null.
 */
package com.pellavia.www.company.fzzx.mine.entity

import com.pellavia.comm.entity.NewsEntity

class PushMsgEntity(
    val title: String? = null,
    val content: String? = null,
    val addTime: Long? = null,
    val newsEntity: NewsEntity? = null,
)
