/*
 * Shows a conversation between a robot and the user, with the row layout picked by item type as
 * registered in init. Each row shows a relative time and the answer text. Only user rows load the
 * user's avatar.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.entity.RobotDataBean
import unnamed.UserManager
import unnamed.dp2px
import unnamed.isNotNull

class RobotAdapter :  BaseMultiItemQuickAdapter<RobotDataBean, BaseViewHolder>() {
    init {
        // 1: robot message on the left, 2: user message on the right
        addItemType(1, R.layout.item_robot_left)
        addItemType(2, R.layout.item_robot_right)
    }

    override fun convert(holder: BaseViewHolder, item: RobotDataBean) {
        // time must be non-null; a null value throws here.
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(item.time!!))
            .setText(R.id.tv_message,item.answer)
        val draweeview =  holder.getView<SimpleDraweeView>(R.id.image)
        // User rows load the avatar at 44 dp square, but only when an image URL is present.
        if (item.itemType == 2) {
            if (UserManager.userInfo.img.isNotNull()) {
                draweeview.loadURI(UserManager.userInfo.img!!, 44f.dp2px(), 44f.dp2px())
            }
        } else {
            // Robot rows set an empty URI on the image view.
            draweeview.setImageURI("")
        }
    }



}
