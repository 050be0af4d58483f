/*
 * Shows the version name reported by AppUtils; initData loads nothing.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.blankj.utilcode.util.AppUtils
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActAboutBinding

/** 关于我们：应用名称和版本。 */
class AboutActivity : BaseActivity<ActAboutBinding>() {

    override fun initView() {
        setToolBartTitle(R.string.mine_about)
        // The version name fills the format argument of R.string.version_name.
        binding.tvVersion.text = getString(R.string.version_name, AppUtils.getAppVersionName())
    }

    override fun initData() {
    }
}
