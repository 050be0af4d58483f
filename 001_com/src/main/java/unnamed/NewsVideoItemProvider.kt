/*
 * Binds video-style news items into a RecyclerView row by filling the base news fields, a cover
 * image and a tagged title. It reports taps through the optional OnVideoClick callback, debounced
 * per item view.
 */
package unnamed

import android.view.View
import android.widget.Checkable

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.loadURI
import com.pellavia.comm.weight.text.TagTextView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.ui.adapter.BaseNewsItemProvider

class NewsVideoItemProvider(
    private val OnVideoClick: ((position: Int) -> Unit)? = null
) : BaseNewsItemProvider(), ChildLayoutProvider {

    /**
     * Both sizes are computed once per provider. For example, an app screen width of 1080 gives
     * 270 x 351.
     */
    private val iconWidth = ScreenUtils.getAppScreenWidth() / 4
    private val iconHeight = (iconWidth * (1.3f)).toInt()

    override val childId: Int
        get() = R.layout.item_news_video

    // View type of video news items
    override val itemViewType: Int
        get() = 99

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        // The base provider fills the shared news fields first, and this method then adds the
        // video-specific views.
        super.convert(helper, item)
        // getViewOrNull lets layouts that lack a view skip that binding instead of crashing.
        helper.getViewOrNull<SimpleDraweeView>(R.id.background_iv)?.run {
            loadURI(getIcon(item.titlePics), iconWidth, iconHeight)
        }
        helper.getViewOrNull<TagTextView>(R.id.title_tv)?.run {
            // Null tags or a null title become empty values, so stale text from a recycled row is
            // overwritten.
            setMultiTagAndContent(item.tagTitle ?: emptyList(), item.title ?: "")
        }
        val itemView = helper.itemView
        itemView.setOnClickListener(object : View.OnClickListener {

            // Ignores repeated clicks within 800 ms, except on checkable views
            override fun onClick(view: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - itemView.lastClickTime > 800 || itemView is Checkable) {
                    itemView.lastClickTime = currentTimeMillis
                    // The position is read at click time, not at bind time, so it reflects later
                    // insertions or removals.
                    OnVideoClick?.invoke(helper.bindingAdapterPosition)
                }
            }
        })
    }
}
