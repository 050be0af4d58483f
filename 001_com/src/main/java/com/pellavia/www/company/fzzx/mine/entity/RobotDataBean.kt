package com.pellavia.www.company.fzzx.mine.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A chat row: [itemType] 1 the robot's answer, 2 the user's question; [time] in epoch millis.
 */
class RobotDataBean(override val itemType: Int, val answer: String?, val time: Long?) : MultiItemEntity
