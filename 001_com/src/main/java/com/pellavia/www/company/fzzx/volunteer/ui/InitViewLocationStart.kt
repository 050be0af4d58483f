/*
 * Callable that starts the held activity's mLocationProxy each time it is invoked.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

class InitViewLocationStart(private val activity: VolunteerMainActivity):()->Unit{
    override fun invoke() {
        activity.mLocationProxy.start()
    }
}
