/*
 * Builds a model's news home. It has entry buttons that route with modelid, an auto-playing banner
 * and a horizontal menu row filled by the header request, and a row of column tabs kept in step
 * with a ViewPager2 of column pages. Columns come from NewsViewModel. showColumns replaces the
 * shared columns list, refreshes the tab and pager adapters and picks the page to show. selectTab
 * keeps the tab highlight in step with both taps and swipes. Results from the city and
 * subscription screens arrive over LiveEventBus under keys that end in modelId and lead to a new
 * column load. lazyData starts loading, and the error view retries it.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.ColumnList
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.utils.MenuType
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.databinding.FragNewsBinding
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsBanner2Adapter
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsSubColumnAdapter
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsTabMenusAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import com.therouter.TheRouter
import com.zhpan.bannerview.BannerViewPager
import unnamed.AppConfig
import unnamed.apiState

/**
 * A model's news home: city, search and subscription entries, banner, menu row, column tabs.
 */
class NewsFragment : BaseFragment<FragNewsBinding>() {
    @JvmField
    var modelId: String = "160"

    @JvmField
    var currentIndex: Int = 0

    /**
     * Decides whether the subscription entry is shown; it is read only once, in initView.
     */
    @JvmField
    var needSubscribe: Boolean = false

    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    private val mTabAdapter by lazy { NewsSubColumnAdapter() }
    private val mMenusAdapter by lazy { NewsTabMenusAdapter() }
    /**
     * Backing list read by the pager adapter's count, ids and fragments; only showColumns changes
     * it.
     */
    private val columns = mutableListOf<ColumnEntity>()
    private lateinit var mPagerAdapter: FragmentStateAdapter

    // Channel to show when the columns come; currentIndex counts for the first columns only.
    private var selectChannelId: Int? = null
    /**
     * Set by the first showColumns call and never reset.
     */
    private var shown = false

    /**
     * Wires an entry view to open the route at path with this model's id.
     */
    private fun open(path: String, view: View) = view.setOnClickListener(ThrottledClickListener(view, 800L) {
        TheRouter.build(path).withString("modelid", modelId).navigation()
    })

    /**
     * Unchecked cast so the banner adapter and refreshData work with NewsEntity items.
     */
    @Suppress("UNCHECKED_CAST")
    private val banner get() = binding.bannerViewPager as BannerViewPager<NewsEntity>

    override fun initView() {
        open("/news/location", binding.cityTv)
        open("/news/search", binding.searchTv)
        open("/news/subscribe", binding.subscribeTv)
        // This visibility is set only in initView, so changes to needSubscribe after that have no
        // effect.
        binding.subscribeTv.visibility = if (needSubscribe) View.VISIBLE else View.GONE
        banner.setAdapter(NewsBanner2Adapter())
            .setLifecycleRegistry(lifecycle).setAutoPlay(true).setInterval(4000).setCanLoop(true).create()
        binding.menusRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.menusRv.adapter = mMenusAdapter
        binding.tabsRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.tabsRv.adapter = mTabAdapter
        // A tab tap only moves the pager; the highlight then follows through onPageSelected.
        mTabAdapter.setOnItemClickListener { _, _, position -> binding.viewPager.currentItem = position }
        mPagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = columns.size
            // row and channel: the city tab changes channel
            override fun getItemId(position: Int) = columns[position].run { (id ?: 0).toLong() shl 32 or (channelId ?: 0).toLong() }
            // With custom ids the pager needs this to tell which stored fragments are still valid,
            // and it scans every position to check. For example, id 5 and channel 12 give (5 shl
            // 32) or 12 = 21474836492, so a new channel in the same row yields a new id and a
            // fresh page.
            override fun containsItem(itemId: Long) = columns.indices.any { getItemId(it) == itemId }
            // the video tab's columns are video columns
            override fun createFragment(position: Int): Fragment = TheRouter.build("/news/newsPage")
                .withParcelable("DATA", columns[position]).withString("modelid", modelId)
                .withBoolean("BOOLEAN", AppConfig.instance.menus.any { it.type == MenuType.VIDEO.value && it.id == modelId })
                .createFragment()!!
        }
        binding.viewPager.adapter = mPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swipes and programmatic moves both update the tab highlight here.
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        // The error view retries both the columns and the header request.
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener(ThrottledClickListener(view, 800L) { lazyData() })
        }
    }

    override fun initData() {
        mModel.columnsLiveData.observeInFragment(this) { showColumns(it) }
        mModel.columnsLiveData.state.observeInFragment(this) {
            // The loading and error views cover the screen only while there are no columns yet; a
            // reload over existing tabs keeps them visible.
            apiState(it, onBefore = { if (columns.isEmpty()) binding.stateView.setViewState(StateView.LOADING) },
                onError = { _, _ -> if (columns.isEmpty()) binding.stateView.setViewState(StateView.ERROR) })
        }
        mModel.cityLabelLiveData.observe(viewLifecycleOwner) { binding.cityTv.text = it }
        mModel.headerLiveData.observeInFragment(this) { header ->
            binding.bannerViewPager.visibility = if (header.falshList.isNullOrEmpty()) View.GONE else View.VISIBLE
            banner.refreshData(header.falshList)
            binding.menusRv.visibility = if (header.subNav.isNullOrEmpty()) View.GONE else View.VISIBLE
            mMenusAdapter.setList(header.subNav)
        }
        // The city screen hands back the chosen city column, the subscription screen the channels.
        LiveEventBus.get("${Constants.SWITCH_CITY_COLUMN}$modelId", ColumnEntity::class.java).observe(viewLifecycleOwner) {
            mModel.switchCityColumn(modelId, it)
        }
        LiveEventBus.get("subscribe$modelId", ColumnList::class.java).observe(viewLifecycleOwner) {
            // The returned channel is kept so showColumns opens it after the reload; a null column
            // leaves the channel of the current page in use.
            selectChannelId = it.column?.channelId
            mModel.getColumns(modelId)
        }
    }

    override fun lazyData() {
        // Columns and header are requested separately, and each has its own observer.
        mModel.getColumns(modelId)
        mModel.getHeader(modelId)
    }

    private fun showColumns(list: List<ColumnEntity>) {
        // An empty list shows the empty view, but the old tabs and pages are still cleared below.
        binding.stateView.setViewState(if (list.isEmpty()) StateView.EMPTY else StateView.CONTENT)
        // The channel is captured before columns is replaced: a pending selectChannelId wins,
        // otherwise the channel of the page now shown is used.
        val channelId = selectChannelId ?: columns.getOrNull(binding.viewPager.currentItem)?.channelId
        columns.clear()
        columns.addAll(list)
        mTabAdapter.setList(list)
        // Count, ids and fragments all read columns, so the pager is refreshed only after the list
        // is swapped.
        mPagerAdapter.notifyDataSetChanged()
        // The first result opens currentIndex. Later results look up the kept channel, and a
        // channel no longer in the list gives -1, which coerceAtLeast turns into page 0.
        val index = if (shown) columns.indexOfFirst { it.channelId == channelId } else currentIndex
        shown = true
        // Cleared so a plain reload keeps the shown channel rather than an old subscription
        // choice.
        selectChannelId = null
        binding.viewPager.setCurrentItem(index.coerceAtLeast(0), false)
        // The pager's own item is read back rather than index, since ViewPager2 clamps the
        // position and does not report a page that did not change.
        selectTab(binding.viewPager.currentItem)
    }

    private fun selectTab(position: Int) {
        // The highlight is a flag on each column entity; the whole tab list is bound again and
        // scrolled to the tab.
        mTabAdapter.data.forEachIndexed { i, column -> column.isSelected = i == position }
        mTabAdapter.notifyDataSetChanged()
        binding.tabsRv.scrollToPosition(position)
    }
}
