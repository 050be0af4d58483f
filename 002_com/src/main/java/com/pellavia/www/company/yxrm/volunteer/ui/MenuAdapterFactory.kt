/*
 * A function object that builds a new VolunteerMenuAdapter on every call.
 */
package com.pellavia.www.company.yxrm.volunteer.ui

object MenuAdapterFactory : () -> VolunteerMenuAdapter {
    override fun invoke() = VolunteerMenuAdapter()
}
