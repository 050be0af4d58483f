/*
 * Works like DismissLoading: invoking it calls dismissLoading on the held activity.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import unnamed.dismissLoading

class DismissLocationLoading(
    private val activity: VolunteerPunchActivity
) : () -> Unit {
    override fun invoke() {
        dismissLoading(activity)
    }
}
