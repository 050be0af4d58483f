/*
 * Runs the volunteer home screen: a two-item menu grid, a location permission request, and the
 * project list. initData shows loading, fetches the volunteer login into UserSession, and loads
 * project page 1 only once that call completes. page holds the page last requested: load-more asks
 * for page + 1, and a failed later page steps it back so the same page is requested again. Taps on
 * menu items and projects are ignored within 800 ms of the last accepted tap on the same view.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.finishMore
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.utils.LocationProxy
import com.pellavia.comm.utils.PermissionType
import com.pellavia.www.company.fzzx.volunteer.R
import com.pellavia.www.company.fzzx.volunteer.databinding.ActVolunteerMainBinding
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerMenuEntity
import com.therouter.TheRouter
import unnamed.AppSession
import unnamed.PermissionRequest
import unnamed.UserSession
import unnamed.apiState
import unnamed.setPageData
import unnamed.showLoading

/**
 * Volunteer home: menus, the volunteer login of the app user, and the paged project list.
 */
class VolunteerMainActivity : BaseActivity<ActVolunteerMainBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(VolunteerViewModel::class.java) }
    private val menuAdapter by lazy { MenuAdapterFactory() }
    private val projectAdapter by lazy { VolunteerProjectAdapter() }
    private val loginLiveData = StateLiveData<LoginEntity>()
    /**
     * Feeds location fixes into the view model's locationLiveData; it is created on first use.
     */
    val mLocationProxy by lazy { LocationProxy(this, mModel.locationLiveData) }
    private var page = 1

    override fun initView() {
        setToolBartTitle(R.string.volunteer_main)
        binding.rvMenu.layoutManager = GridLayoutManager(this, 2)
        binding.rvMenu.adapter = menuAdapter
        menuAdapter.setList(
            listOf(
                VolunteerMenuEntity(R.drawable.ic_volunteer_info, R.string.volunteer_info),
                VolunteerMenuEntity(R.drawable.ic_volunteer_punch, R.string.volunteer_punch)
            )
        )
        menuAdapter.setOnItemClickListener { _, view, position ->
            throttled(view) {
                // The target screen is chosen by the item's title resource: volunteer_info opens
                // the user screen with thirdUid as ID (0 when null), and any other item opens
                // punch.
                when (menuAdapter.getItem(position).title) {
                    R.string.volunteer_info -> TheRouter.build("/volunteer/userInfo")
                        .withInt("ID", AppSession.loginInfo.thirdUid?.toInt() ?: 0)
                    else -> TheRouter.build("/volunteer/punch")
                }.navigation(this)
            }
        }
        binding.rvProject.layoutManager = LinearLayoutManager(this)
        binding.rvProject.adapter = projectAdapter
        projectAdapter.setOnItemClickListener { _, view, position ->
            throttled(view) {
                TheRouter.build("/volunteer/projectDetails")
                    .withInt("ID", projectAdapter.getItem(position).project_id?.toInt() ?: 0).navigation(this)
            }
        }
        // Asks for the page after the last one requested.
        projectAdapter.loadMoreModule.setOnLoadMoreListener { loadProjects(page + 1) }
        // The location request starts once the location permission is handled.
        PermissionRequest(this, PermissionType.LOCATION).launch(InitViewLocationStart(this))
    }

    override fun initData() {
        loginLiveData.state.observeInActivity(this) { it.apiState(onError = InitDataErrorToast) }
        // page is the page just requested, because loadProjects sets it before the request.
        mModel.getVolunteerProjectLiveData.observeInActivity(this) { projectAdapter.setPageData(page, it) {} }
        mModel.getVolunteerProjectLiveData.state.observeInActivity(this) { state ->
            state.apiState(onComplete = InitDataDismissLoading(this), onError = { msg, code ->
                // a failed later page is asked again on the next load-more
                if (page > 1) {
                    // With page 3 failing, page drops to 2, and the next load-more requests page 3
                    // again; a failure on page 1 only shows a toast.
                    page--
                    projectAdapter.loadMoreModule.loadMoreFail()
                }
                InitDataErrorToast(msg, code)
            }, onSuccess = { projectAdapter.finishMore(it) })
        }
        // Stays on screen until the project request completes.
        showLoading()
        // the volunteer ids (AppSession.loginInfo) first, then the projects for that volunteer
        mModel.launchUI(block = {
            mModel.mApi.getVolunteerLogin().data?.also { UserSession.instance.userInfo = it }
        }, liveData = loginLiveData, doOnComplete = { loadProjects(1) })
    }

    private fun loadProjects(page: Int) {
        // Set before the request, so the observers know which page is in flight.
        this.page = page
        mModel.getVolunteerProject(page)
    }

    private fun throttled(view: View, action: () -> Unit) {
        val now = System.currentTimeMillis()
        // The time is stored per view, so a second tap on the same view 500 ms after an accepted
        // one is dropped, while a different view still responds.
        if (now - view.lastClickTime > 800L) {
            view.lastClickTime = now
            action()
        }
    }
}
