/*
 * No-argument callback that reports a comment event with the item id and text.
 */
package com.pellavia.www.company.fzzx.news.ui.vm

import unnamed.EventReporter

class SendCommentCallback(private val id: Int, private val content: String) : () -> Unit {
    override fun invoke() {
        EventReporter.post("comment", "$id", content = content)
    }
}
