/*
 * Starts a news search from typed text, from the input's hint, or from a tapped history or
 * hot-term chip. Every path ends in search(), which records the term with SearchHistory, refreshes
 * the history list, routes to "/news/searchList" with the term under "DATA", and closes this
 * screen. initView wires the listeners and two chip lists. initData then shows stored history,
 * observes the view model's hot-term data and its request state, and requests the hot terms.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.lastClickTime
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActSearchBinding
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import com.therouter.TheRouter
import unnamed.SearchHistory
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.showLoading
import unnamed.toast

/**
 * 搜索
 *
 */
class SearchActivity : BaseActivity<ActSearchBinding>() {

    /**
     * Created on first access, so it is only built once initData touches it.
     */
    private val mModel: NewsViewModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    /**
     * Both lists share one adapter class and differ only in item layout.
     */
    private val hotAdapter by lazy { SearchAdapter(R.layout.item_search_hot) }
    private val historyAdapter by lazy { SearchAdapter(R.layout.item_search_historical) }

    /**
     * Read once at the end of initView, so it must be set before then; later changes do not update
     * the hint.
     */
    @JvmField
    var searchContent = ""

    override fun initView() {
        // Clicks closer than 800 ms to the previous one are ignored
        val back = binding.e
        back.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - back.lastClickTime > 800L || back is Checkable) {
                back.lastClickTime = currentTimeMillis
                onBackPressed()
            }
        }
        val clear = binding.b
        clear.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - clear.lastClickTime > 800L || clear is Checkable) {
                clear.lastClickTime = currentTimeMillis
                // Clearing stores an empty string, and showSearchHistory then recomputes whether g
                // stays visible.
                SearchHistory.searchHistory = ""
                showSearchHistory()
            }
        }
        // With scrolling disabled, the chip list lays out in full inside its parent instead of
        // scrolling by itself.
        binding.c.layoutManager = ChipsLayoutManager.newBuilder(this)
            .setScrollingEnabled(false)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
        binding.c.adapter = historyAdapter

        historyAdapter.setOnItemClickListener { _, _, position ->
            search(historyAdapter.getItem(position))
        }
        binding.d.layoutManager = ChipsLayoutManager.newBuilder(this)
            .setScrollingEnabled(false)
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
        binding.d.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { _, _, position ->
            search(hotAdapter.getItem(position))
        }
        binding.f.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideSoftInput(binding.f)
                    val input = binding.f.text.toString()
                    val hint = binding.f.hint.toString()
                    // Example: with an empty input and a hint set from searchContent, the hint is
                    // searched. With an empty input and the default hint, only a toast appears.
                    if (TextUtils.isEmpty(input) && !TextUtils.equals(hint, getString(R.string.search_hint))) {
                        search(hint)
                    } else if (!TextUtils.isEmpty(input)) {
                        search(input)
                    } else {
                        toast(R.string.search_hint)
                    }
                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    true
                }
                else -> false
            }
        }
        if (searchContent.isNotEmpty()) {
            binding.f.hint = searchContent
        }
    }

    private fun search(text: String) {
        SearchHistory.addSearchHistory(text)
        showSearchHistory()
        TheRouter.build("/news/searchList").withString("DATA", text).navigation()
        // finish removes this screen, so going back from the results skips it.
        finish()
    }

    private fun showSearchHistory() {
        if (SearchHistory.isSearchHistory()) {
            // Each call replaces the whole history list.
            historyAdapter.setList(SearchHistory.getSearchHistory())
            binding.g.visibility = View.VISIBLE
        } else {
            binding.g.visibility = View.GONE
        }
    }

    override fun initData() {
        showSearchHistory()
        mModel.getSearchHotsLiveData.observeInActivity(this) {
            hotAdapter.setList(it)
        }
        mModel.getSearchHotsLiveData.state.observeInActivity(this) {
            // The request state drives the loading dialog, and a failure shows its message as a
            // toast.
            it.apiState({ showLoading() }, { dismissLoading() }, { msg, _ ->
                toast(msg)
            })
        }
        // Both observers are registered before the request is made.
        mModel.getSearchHots()
    }
}
