/*
 * A no-argument function value that calls dismissLoading on the activity it was built with.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import unnamed.dismissLoading

class DismissLoading(
    private val activity: VolunteerPunchActivity
) : () -> Unit {
    override fun invoke() {
        dismissLoading(activity)
    }
}
