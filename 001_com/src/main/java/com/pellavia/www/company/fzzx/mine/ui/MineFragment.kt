/*
 * Builds the mine tab: a user header, a platform-login grid shown only while logged out, and a
 * grid of MineOptItem entries that each navigate to their path, most of them /needLogin routes.
 * showUser reads UserSession and, when logged in, requests the integral and the unread count. It
 * runs once in initData and again whenever UserWorker's live data fires. The unread count is
 * written into mMessageItem and redrawn at position 0.
 */
package com.pellavia.www.company.fzzx.mine.ui

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.loadURI
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.utils.AuthProxy
import com.pellavia.comm.works.UserWorker
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.FragMineBinding
import com.therouter.TheRouter
import unnamed.MineItem
import unnamed.MineOptItem
import unnamed.UserSession
import unnamed.apiState

/** 我的：登录状态（未登录时第三方登录）、功能入口（消息未读数）、夜间模式。 */
class MineFragment : BaseFragment<FragMineBinding>() {
    val mLoginModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }
    private val mLoginAdapter by lazy { LoginAdapterInitializer() }
    private val mOptAdapter by lazy { MineOptAdapter { TheRouter.build(it.path).navigation(requireContext()) } }
    /**
     * Held as a field so its count can change in place; it must stay first in the list, because
     * count updates redraw position 0.
     */
    private val mMessageItem = MineOptItem(R.string.mine_message, R.drawable.ic_mine_message, "/mine/message/needLogin")

    override fun initView() {
        binding.run {
            llUser.setOnClickListener(ThrottledClickListener(llUser, 800))
            rvLogin.layoutManager = NonScrollingGridLayoutManager(requireContext(), 4)
            rvLogin.adapter = mLoginAdapter
            rvOpt.layoutManager = NonScrollingGridLayoutManager(requireContext(), 4)
            rvOpt.adapter = mOptAdapter
            swNight.isChecked = SkinHelper.isDarkFont()
            swNight.setOnCheckedChangeListener { button, checked -> NightModeToggleListener(button, MineItem(R.string.night_mode), checked) }
        }
        mLoginAdapter.setOnItemClickListener { _, _, position ->
            ShowDefaultLoading(this)()
            AuthProxy(requireActivity()).login(mLoginAdapter.getItem(position), AuthLoginDismissHandler(this),
                AuthLoginErrorHandler(this), AuthLoginHandler(this))
        }
        // The two records entries pass TITLE and DATA as query parameters in the path rather than
        // as extras.
        mOptAdapter.setList(listOf(
            mMessageItem,
            MineOptItem(R.string.publish_news, R.drawable.ic_mine_publish, "/mine/publishNews/needLogin"),
            MineOptItem(R.string.robot, R.drawable.ic_mine_robot, "/mine/robot/needLogin"),
            MineOptItem(R.string.mine_feedback, R.drawable.ic_mine_feedback, "/mine/feedback/needLogin"),
            MineOptItem(R.string.account_security, R.drawable.ic_mine_account, "/mine/accountSecurity/needLogin"),
            MineOptItem(R.string.sbm, R.drawable.ic_mine_sbm, "/mine/updateSbm/needLogin"),
            MineOptItem(R.string.mine_record, R.drawable.ic_mine_record, "/news/records?TITLE=浏览记录&DATA=/news/record"),
            MineOptItem(R.string.mine_collect, R.drawable.ic_mine_collect, "/news/records?TITLE=我的收藏&DATA=/news/collect"),
            MineOptItem(R.string.mine_setting, R.drawable.ic_mine_setting, "/mine/setting"),
        ))
    }

    override fun initData() {
        UserWorker.liveData(viewLifecycleOwner, requireContext()) { showUser() }
        mLoginModel.authLoginLiveData.state.observeInFragment(this) {
            apiState(it, onBefore = ShowLoginLoading(this), onComplete = DismissLoadingAction(this), onError = ToastFromLoginError())
        }
        // The integral fills the mine_integral format argument.
        mModel.integralLiveData.observeInFragment(this) { binding.tvIntegral.text = getString(R.string.mine_integral, it) }
        mModel.integralLiveData.state.observeInFragment(this) {
            apiState(it, onBefore = ShowUpdateLoading(this), onComplete = DismissLoadingAction(this), onError = ToastFromUpdateError())
        }
        mModel.messageCountLiveData.observeInFragment(this) {
            mMessageItem.messageCount = it
            // Only the message row is rebound, not the whole grid.
            mOptAdapter.notifyItemChanged(0)
        }
        mModel.messageCountLiveData.state.observeInFragment(this) { apiState(it, onError = ToastFromDefaultError()) }
        // Called directly so the header matches the session before any UserWorker update.
        showUser()
    }

    /** The unread count is read again each time the tab shows. */
    override fun onVisible() {
        // When logged out, no request is sent; showUser has already cleared any stale count.
        if (UserSession.instance.isLogin) mModel.getMessageCount()
    }

    private fun showUser() {
        val isLogin = UserSession.instance.isLogin
        val user = UserSession.instance.userInfo
        binding.tvName.text = if (isLogin) user.nickname else getString(R.string.login_now)
        // The avatar still loads userInfo.img when logged out.
        binding.ivAvatar.loadURI(user.img)
        // The integral line and the platform grid are opposites: one shows with a login, the other
        // without.
        binding.tvIntegral.isVisible = isLogin
        binding.rvLogin.isVisible = !isLogin
        if (isLogin) {
            mModel.getIntegral()
            mModel.getMessageCount()
        } else if (mMessageItem.messageCount > 0) {
            mMessageItem.messageCount = 0
            mOptAdapter.notifyItemChanged(0)
        }
    }
}
