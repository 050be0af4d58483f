/*
 * One row of MessageViewModel's system list; every field may be null.
 */
package com.pellavia.www.company.fzzx.mine.entity

class SystemMsgEntity(val title: String? = null, val content: String? = null, val addTime: Long? = null)
