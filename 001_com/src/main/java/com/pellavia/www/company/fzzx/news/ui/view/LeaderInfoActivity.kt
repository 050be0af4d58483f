/*
 * Shows one leader's profile. initData registers observers on the view model's person-info
 * LiveData and on its state, then requests the profile for leaderId. Data fills the text fields
 * and switches the state layout to content. State changes show the loading view, or toast the
 * message and show the error view. initView makes the error view retry the same request, behind an
 * 800 ms tap guard.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActLeaderInfoBinding
import com.pellavia.www.company.fzzx.news.ui.vm.LeaderViewModel
import unnamed.apiState
import unnamed.toast

class LeaderInfoActivity : BaseActivity<ActLeaderInfoBinding>() {

    @JvmField
    var leaderId: Int = 0

    /**
     * lazy defers creation to first use. ViewModelProvider(this) returns the same LeaderViewModel
     * for this activity across configuration changes.
     */
    private val mModel by lazy {
        ViewModelProvider(this).get(LeaderViewModel::class.java)
    }

    override fun initData() {
        mModel.getPersonInfoLiveData.observeInActivity(this) {
            with(binding) {
                newsIconIv.loadURI(it.logo.orEmpty())
                nameTv.text = it.name.orEmpty()
                descriptionTv.text = it.description.orEmpty()
                hometownTv.text = it.hometown.orEmpty()
                nationTv.text = it.nation.orEmpty()
                birthTv.text = it.birth.orEmpty()
                partyJoinDateTv.text = it.join_c_c_p_date.orEmpty()
                universityTv.text = it.university.orEmpty()
                eduDegreeTv.text = it.edu_degree.orEmpty()
                startWorkDateTv.text = it.start_work_date.orEmpty()
            }
            // The content view is shown only after every field has been filled from the result.
            showStateView(StateView.CONTENT)
        }
        mModel.getPersonInfoLiveData.state.observeInActivity(this) {
            apiState(it, {
                showStateView(StateView.LOADING)
            }, onError = { msg, _ ->
                toast(msg)
                showStateView(StateView.ERROR)
            })
        }
        // The fetch is issued only after both observers are attached.
        mModel.getPersonInfo(leaderId)
    }

    override fun initView() {
        hideToolbarDivider()
        // getView may return null, and then no retry listener is attached.
        binding.stateLayout.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener {
                // Ignore repeated taps within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.getLastClickTime() > 800L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    // The retry reuses leaderId, and the state observer shows the loading view
                    // again.
                    mModel.getPersonInfo(leaderId)
                }
            }
        }
    }

    override fun getStatusBarColor(): Int {
        // The status bar colour comes from the current skin, not a fixed resource value.
        return SkinHelper.getColor(R.color.news_item_background)
    }

    private fun showStateView(stateType: Int) {
        binding.stateLayout.setViewState(stateType)
    }

}
