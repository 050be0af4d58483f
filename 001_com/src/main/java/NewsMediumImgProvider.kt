/*
 * Binds a news item with a medium image: after the base provider's binding, it loads the icon at a
 * fixed 200×80 dp size and fills two tag rows. The shared tag container is shown only when either
 * row reports tags.
 */
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.ui.adapter.BaseNewsItemProvider
import unnamed.ToastUtils

class NewsMediumImgProvider : BaseNewsItemProvider() {

    /**
     * The items this provider binds are those with view type 5.
     */
    override val itemViewType: Int
        get() = 5

    override val childId: Int
        get() = R.layout.item_news_medium_img

    /**
     * Converted from dp once per provider and reused for every item.
     */
    private val iconWidth = ToastUtils.dp2px(200f)

    private val iconHeight = ToastUtils.dp2px(80f)

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getViewOrNull<SimpleDraweeView>(R.id.news_icon_iv)?.loadURI(
            getIcon(item.titlePics),
            iconWidth,
            iconHeight
        )
        val tips = helper.getViewOrNull<LinearLayout>(R.id.tag_ly)?.addTags(item.tips)
        val tagTitle = helper.getViewOrNull<LinearLayout>(R.id.tag2_ly)?.addTags(item.tagTitle)
        // A missing row view gives null, which counts as no tags; with tips true and tagTitle null
        // the container is still shown.
        helper.getViewOrNull<LinearLayout>(R.id.tags_ly)?.visibility =
            if (tips == true || tagTitle == true) View.VISIBLE else View.GONE

    }

}
