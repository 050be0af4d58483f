/*
 * Settings list with two fixed rows, each opened by its route path through TheRouter. Below them
 * is a logout button.
 */
package com.pellavia.www.company.fzzx.mine.ui

import androidx.core.view.isVisible
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActMineListBinding
import com.therouter.TheRouter
import unnamed.MineOptItem
import unnamed.UserSession
import unnamed.toast

/** 设置：字体大小、关于我们；登录时可退出登录。 */
class SettingActivity : BaseActivity<ActMineListBinding>() {

    override fun initView() {
        setToolBartTitle(R.string.mine_setting)
        binding.run {
            recyclerView.layoutManager = NonScrollingLinearLayoutManager(this@SettingActivity)
            // Each row's tap builds a route from the item's path and navigates from this activity.
            recyclerView.adapter = MineOptAdapter { TheRouter.build(it.path).navigation(this@SettingActivity) }.apply {
                setList(listOf(
                    MineOptItem(R.string.font_size, R.drawable.ic_mine_font, "/mine/fontSize"),
                    MineOptItem(R.string.mine_about, R.drawable.ic_mine_about, "/mine/about"),
                ))
            }
            tvSubmit.setText(R.string.logout)
            // Read once in initView, so the button stays hidden for a guest even if login state
            // changes while the screen is open.
            tvSubmit.isVisible = UserSession.instance.isLogin
            tvSubmit.onThrottledClick {
                // The session is cleared before the toast and before the screen closes.
                UserSession.instance.logout()
                toast(R.string.logout_success)
                finish()
            }
        }
    }

    /**
     * Nothing to load; the screen is built entirely in initView.
     */
    override fun initData() {
    }
}
