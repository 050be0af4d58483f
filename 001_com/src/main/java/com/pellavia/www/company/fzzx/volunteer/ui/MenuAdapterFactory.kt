/*
 * Stateless factory that yields a new VolunteerMenuAdapter on each call.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

object MenuAdapterFactory:()-> VolunteerMenuAdapter{
    override fun invoke(): VolunteerMenuAdapter {
        return VolunteerMenuAdapter()
    }

}
