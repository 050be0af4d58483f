package com.pellavia.comm.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

class ShareEntity(val content: String, val url: String?)

/**
 * Share dialog: the chosen platform gets the text and link through the system share sheet, then
 * [shareCallback] hears which platform it was.
 */
class ShareProxy(private val activity: FragmentActivity) {

    fun showShareDialog(shareEntity: ShareEntity, shareCallback: (Platform) -> Unit) {
        val platforms = Platform.values()
        MaterialDialog(activity).show {
            title(text = "分享到")
            listItems(items = platforms.map { it.title }) { _, index, _ ->
                val text = listOfNotNull(shareEntity.content, shareEntity.url).joinToString("\n")
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                activity.startActivity(Intent.createChooser(send, platforms[index].title))
                shareCallback(platforms[index])
            }
        }
    }
}
