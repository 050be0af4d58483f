/*
 * Records a volunteer's punch for a project at the current location and shows what the server
 * answers. Every value locationLiveData publishes dismisses the location loading, but it sends
 * volunteerPunch only while isClick is set. The punch sends the trimmed project id from the input
 * and the current type. The punch result then opens a failure dialog, or it writes the message
 * with either the start time or the service duration. Each request's state LiveData drives its own
 * loading indicator.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.utils.LocationProxy
import com.pellavia.comm.utils.PermissionType
import com.pellavia.www.company.fzzx.volunteer.R
import com.pellavia.www.company.fzzx.volunteer.databinding.ActVolunteerPunchBinding
import unnamed.PermissionRequest
import unnamed.apiState
import unnamed.toast

/**
 * Punch-in (type 1 signs in, 2 signs out) at the current location for a project.
 */
class VolunteerPunchActivity : BaseActivity<ActVolunteerPunchBinding>() {
    /**
     * A plain field so the route injector can write it. Here 0 means no id, and the input is then
     * left empty for the user.
     */
    @JvmField
    var projectId: Int = 0
    var type = 1
    // a location result punches only when a click asked for it
    var isClick = false

    private val mModel by lazy { ViewModelProvider(this).get(VolunteerViewModel::class.java) }
    val mLocationProxy by lazy { LocationProxy(this, mModel.locationLiveData) }
    val mLocationPermissionProxy by lazy { PermissionRequest(this, PermissionType.LOCATION) }

    override fun initView() {
        setToolBartTitle(R.string.volunteer_punch)
        if (projectId != 0) binding.etProjectId.setText("$projectId")
        binding.tvTypeOne.setOnClickListener(PunchTypeOneClickListener(binding.tvTypeOne, 800, this))
        binding.tvTypeTwo.setOnClickListener(PunchTypeTwoClickListener(binding.tvTypeTwo, 800, this))
    }

    /**
     * Keeps exactly one button selected for type 1 or 2; any other value clears both.
     */
    fun select() {
        binding.tvTypeOne.isSelected = type == 1
        binding.tvTypeTwo.isSelected = type == 2
    }

    override fun initData() {
        mModel.locationLiveData.state.observeInActivity(this) {
            // An error dismisses the location loading and also shows a toast with the message and
            // code.
            it.apiState(onBefore = ShowLocationLoading(this), onError = { msg, code ->
                DismissLocationLoading(this).invoke()
                ShowToast(msg, code)
            })
        }
        mModel.locationLiveData.observeInActivity(this) {
            DismissLocationLoading(this).invoke()
            // Fixes that no click asked for stop here. Clearing the flag before sending keeps a
            // later fix from punching a second time.
            if (!isClick) return@observeInActivity
            isClick = false
            val pid = binding.etProjectId.text.toString().trim()
            // An id that is empty after trimming gives a hint toast instead of a request.
            if (pid.isEmpty()) toast(R.string.volunteer_project_id_hint) else mModel.volunteerPunch(pid, "$type")
        }
        mModel.punchLiveData.state.observeInActivity(this) {
            // The punch request has its own loading: shown before it starts and dismissed on
            // completion.
            it.apiState(onBefore = ShowLoading(this), onComplete = DismissLoading(this), onError = ShowErrorCodeToast)
        }
        mModel.punchLiveData.observeInActivity(this) { result ->
            if (result.code != Constants.REQUEST_SUCCESS) {
                // Any code other than REQUEST_SUCCESS counts as a failure; the dialog shows the
                // server message, and its button dismisses it.
                val dialog = MaterialDialog(this)
                dialog.title(R.string.volunteer_punch_fail).message(text = result.msg)
                    .positiveButton(text = "确定", click = DismissErrorDialog(dialog)).show()
            } else if (result.endtime == null) {
                // No end time means only the sign-in happened, so the start time is shown.
                binding.tvResult.text = "${result.msg}\n签到时间：${result.starttime}"
            } else {
                // With an end time, getDistanceTime turns start and end into a duration; a null
                // start is passed as empty text.
                binding.tvResult.text = "${result.msg}\n服务时长：" +
                    VolunteerViewModel.getDistanceTime(result.starttime ?: "", result.endtime)
            }
        }
    }
}
