/*
 * Builds the indicator's tab titles, one SimplePagerTitleView per string resource. Each title is
 * sized by textSize and takes its normal and selected colors from SkinHelper. A click on a title
 * reports its index to onClick.
 */
package unnamed

import android.content.Context
import com.pellavia.comm.skin.SkinHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** Message tab titles (string resources); a click hands on the tab's index. */
class MineMsgTitleAdapter(
    private val textSize: Float,
    private val titles: ArrayList<Int>,
    private val onClick: (index: Int) -> Unit,
) : CommonNavigatorAdapter() {
    override fun getCount() = titles.size

    override fun getTitleView(context: Context, index: Int) = SimplePagerTitleView(context).apply {
        setText(titles[index])
        // The qualified this is needed because inside apply, textSize names the title view's own
        // property.
        textSize = this@MineMsgTitleAdapter.textSize
        normalColor = SkinHelper.getColor(com.pellavia.comm.R.color.title_text)
        selectedColor = SkinHelper.getColor(com.pellavia.comm.R.color.mine_selected)
        setOnClickListener { onClick(index) }
    }
}
