package com.pellavia.www.company.fzzx.mine.entity

/**
 * The robot's answer; [time] in epoch millis.
 */
class RobotDataEntity(val answer: String? = null, val time: Long? = null)
