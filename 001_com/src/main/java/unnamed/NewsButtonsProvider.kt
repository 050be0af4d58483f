/*
 * Binds news list items of view type 10, which show up to three icon-and-title buttons taken from
 * item.subNav. convert first hides all three button rows and their icons. It then shows one row
 * for each of the first three entries, setting its title and loading its icon when one is given.
 * Each row's click handler opens that entry through NewsMediaNavigator.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadWrapURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.ui.adapter.BaseNewsItemProvider

class NewsButtonsProvider : BaseNewsItemProvider(), ChildLayoutProvider {
    override val childId: Int
        get() = R.layout.item_news_btns_1

    override val itemViewType: Int
        get() = 10

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        val layouts = listOf<LinearLayout?>(
            helper.getViewOrNull<LinearLayout>(R.id.ly1),
            helper.getViewOrNull<LinearLayout>(R.id.ly2),
            helper.getViewOrNull<LinearLayout>(R.id.ly3)
        );
        val icons = listOf<SimpleDraweeView?>(
            helper.getViewOrNull<SimpleDraweeView>(R.id.icon1_iv),
            helper.getViewOrNull<SimpleDraweeView>(R.id.icon2_iv),
            helper.getViewOrNull<SimpleDraweeView>(R.id.icon3_iv),
        );
        val titles = listOf<TextView?>(
            helper.getViewOrNull<TextView>(R.id.title1_tv),
            helper.getViewOrNull<TextView>(R.id.title2_tv),
            helper.getViewOrNull<TextView>(R.id.title3_tv),
        );

        // View holders are reused. Hiding every row first means a row left visible by an earlier
        // item does not stay visible. For example, if the earlier item had three entries and this
        // one has one, rows two and three stay hidden.
        layouts.onEach {
            it?.visibility = View.GONE;
        }

        // Icons are reset separately, so a visible row whose entry has an empty icon shows only
        // its title.
        icons.onEach {
            it?.visibility = View.GONE;
        }

        item.subNav?.onEachIndexed { index, entity ->
            if (index < layouts.size) {
                if (!TextUtils.isEmpty(entity.icon)) {
                    icons[index]?.also {
                        loadWrapURI(it, entity.icon ?: "");
                    }
                    icons[index]?.visibility = View.VISIBLE;
                }
                layouts[index]?.also {
                    it.visibility = View.VISIBLE;
                }
                // A null title is written as empty text, which clears the title left from the
                // previous item.
                titles[index]?.text = entity.title ?: "";

                // The listener is set again on every bind, so it captures the entity for this
                // position and not an earlier one.
                layouts[index]?.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis();
                    // ignore repeated clicks within 800 ms
                    if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) {
                        it.setLastClickTime(currentTimeMillis);
                        NewsMediaNavigator.start(entity);
                    }
                }
            }
        }
    }
}
