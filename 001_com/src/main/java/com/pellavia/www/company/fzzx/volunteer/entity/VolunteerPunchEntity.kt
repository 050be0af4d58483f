package com.pellavia.www.company.fzzx.volunteer.entity

/**
 * The punch endpoint's own answer (not in the usual envelope): a sign-out has both times.
 */
class VolunteerPunchEntity(
    val code: Int = 0,
    val msg: String? = null,
    val starttime: String? = null,
    val endtime: String? = null,
)
