/*
 * Keeps the chosen font size in MMKV under FONT_SIZE as the position of the checked button in
 * rgSize.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.getMmkv
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActFontSizeBinding

/** 字体大小：小、标准、大、超大，记在本机。 */
class FontSizeActivity : BaseActivity<ActFontSizeBinding>() {

    override fun initView() {
        setToolBartTitle(R.string.font_size)
        binding.rgSize.run {
            // With nothing stored, the default 1 checks the second button.
            check(getChildAt(getMmkv().decodeInt(FONT_SIZE, 1)).id)
            // The position, not the view id, is saved, so reordering the buttons changes what
            // stored values mean.
            setOnCheckedChangeListener { group, id -> getMmkv().encode(FONT_SIZE, group.indexOfChild(group.findViewById(id))) }
        }
    }

    override fun initData() {
    }

    companion object {
        const val FONT_SIZE = "FONT_SIZE"
    }
}
