package com.pellavia.www.company.fzzx.volunteer.entity

/**
 * A member of the volunteer's team.
 */
class VolunteerUserItemEntity(val pic: String? = null, val usernames: String? = null)
