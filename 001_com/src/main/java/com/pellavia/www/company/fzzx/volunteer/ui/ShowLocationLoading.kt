/*
 * Invoking it calls showLoading on the held activity with the location_loading string resource,
 * unlike ShowLoading.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import com.pellavia.www.company.fzzx.volunteer.R
import unnamed.showLoading

class ShowLocationLoading(
    private val activity: VolunteerPunchActivity
) : () -> Unit {
    override fun invoke() {
        showLoading(activity, R.string.location_loading)
    }
}
