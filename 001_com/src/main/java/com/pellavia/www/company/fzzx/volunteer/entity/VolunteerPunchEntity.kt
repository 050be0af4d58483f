package com.pellavia.www.company.fzzx.volunteer.entity

/**
 * The punch endpoint's own answer (not in the usual envelope).
 */
class VolunteerPunchEntity(val code: Int = 0, val msg: String? = null, val duration: String? = null)
