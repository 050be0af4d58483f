/*
 * Loads the comment, reply, system and push message lists one page at a time. Each list goes
 * through launchUIPage with the page, a request block and its own live data.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.www.company.fzzx.mine.base.BaseMineViewModel
import com.pellavia.www.company.fzzx.mine.entity.CommentMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.PushMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.ReplyMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.SystemMsgEntity

/** 消息列表：评论、回复、系统消息、推送，按页加载。 */
class MessageViewModel : BaseMineViewModel() {
    val getCommentMessageListLiveData = StateLiveData<List<CommentMsgEntity>>()
    val getReplyMessageListLiveData = StateLiveData<List<ReplyMsgEntity>>()
    val getSystemMessageListLiveData = StateLiveData<List<SystemMsgEntity>>()
    val getPushMessageListLiveData = StateLiveData<List<PushMsgEntity>>()

    /**
     * orEmpty turns null data into an empty list, so launchUIPage gets a list for every page, and
     * the three methods below do the same; page goes both to the request and to launchUIPage.
     */
    fun getCommentMessageList(page: Int) =
        launchUIPage(page, { mApi.getMfCommentList(page).data.orEmpty() }, getCommentMessageListLiveData)

    fun getReplyMessageList(page: Int) =
        launchUIPage(page, { mApi.getReCommentList(page).data.orEmpty() }, getReplyMessageListLiveData)

    fun getSystemMessageList(page: Int) =
        launchUIPage(page, { mApi.getMfMessageList(page).data.orEmpty() }, getSystemMessageListLiveData)

    fun getPushMessageList(page: Int) =
        launchUIPage(page, { mApi.getPushMessageList(page).data.orEmpty() }, getPushMessageListLiveData)
}
