package com.pellavia.comm.entity

/**
 * A volunteer's profile.
 */
class VolunteerUserEntity(
    val uid: Int? = null,
    val name: String? = null,
    val pic: String? = null,
    val team: String? = null,
    val hours: String? = null,
)
