/*
 * Callable that dismisses the loading dialog on the held VolunteerMainActivity when invoked.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import unnamed.LoadingDialogUtils

class InitDataDismissLoading(private val activity: VolunteerMainActivity):()->Unit{
    override fun invoke() {
        LoadingDialogUtils.dismissLoading(activity)
    }
}
