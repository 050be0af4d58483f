/*
 * Invoking it calls showLoading with only the held activity.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import unnamed.showLoading

class ShowLoading(
    private val activity: VolunteerPunchActivity
) : () -> Unit {
    override fun invoke() {
        showLoading(activity)
    }
}
