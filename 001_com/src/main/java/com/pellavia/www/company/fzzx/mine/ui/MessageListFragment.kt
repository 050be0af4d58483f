/*
 * Shows one kind of message list, chosen by type (2 comment, 3 reply, 4 system, anything else
 * push), with paging, pull-to-refresh and an error view that retries. initView picks the adapter
 * and wires load-more, retry and refresh to loadData. initData observes the matching LiveData in
 * the view model and its request state, and lazyData asks for the first page. Each request sends
 * the current page number, and each delivered list goes to the adapter with that number before
 * page advances. The same type must hold through initView and initData, because the observer casts
 * the adapter by type.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.mine.databinding.FragMessageListBinding
import com.pellavia.www.company.fzzx.mine.entity.CommentMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.PushMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.ReplyMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.SystemMsgEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.setPageData

class MessageListFragment : BaseFragment<FragMessageListBinding>(), OnRefreshListener {
    /**
     * Must be set before initView and initData and then stay fixed, or the adapter cast in the
     * observer will not match the delivered list.
     */
    @JvmField
    var type: Int = 1

    /**
     * Next page to request. It starts at 1, is reset to 1 by loadData(true) and goes up only after
     * a list arrives, so once page 1 has loaded it reads 2.
     */
    private var page = 1
    private var mCurrentAdapter: BaseBindingAdapter<*, *>? = null

    private val mModel: MessageViewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    override fun initData() {
        //提供数据
        mModel.run {
            val state = when (type) {
                2 -> {
                    getCommentMessageListLiveData
                }
                3 -> {
                    getReplyMessageListLiveData
                }
                4 -> {
                    getSystemMessageListLiveData
                }
                else -> {
                    getPushMessageListLiveData
                }
            }
            // Hands the list to the adapter with the page it belongs to, then advances page;
            // mCurrentAdapter must already be set by initView, since a null adapter fails the
            // cast.
            state.observeInFragment(this@MessageListFragment) {
                when (type) {
                    2 -> (mCurrentAdapter as CommentMsgAdapter).setPageData(page, it as List<CommentMsgEntity>, {
                        showStateView(StateView.CONTENT)
                    })
                    3 -> (mCurrentAdapter as ReplyMsgAdapter).setPageData(page, it as List<ReplyMsgEntity>, {
                        showStateView(StateView.CONTENT)
                    })
                    4 -> (mCurrentAdapter as SystemMsgAdapter).setPageData(page, it as List<SystemMsgEntity>, {
                        showStateView(StateView.CONTENT)
                    })
                    else -> (mCurrentAdapter as PushMsgAdapter).setPageData(page, it as List<PushMsgEntity>, {
                        showStateView(StateView.CONTENT)
                    })
                }
                page++
            }
            state.state.observeInFragment(this@MessageListFragment) {
                // On error, page still equals 1 only if no list has arrived since the last reset,
                // so the full error view replaces the list; after page 1 has loaded, page is 2 and
                // a failure only marks load-more as failed.
                apiState(
                    it,
                    onComplete = {
                        //请求结束
                        binding.refreshLayout.complete()
                        this@MessageListFragment.dismissLoading()
                    },
                    onError = { _, _ ->
                        //请求错误
                        if (page == 1) {
                            //第一页才显示状态视图
                            showStateView(StateView.ERROR)
                        } else {
                            mCurrentAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    },
                    onSuccess = { data ->
                        mCurrentAdapter?.finishMore(data)
                    },
                    onEmpty = {
                        //空数据
                        showStateView(StateView.EMPTY)
                    })
            }
        }
        // The loading view stays until a state arrives; the first request itself is started in
        // lazyData.
        showStateView(StateView.LOADING)
    }

    /**
     * Without isFirstPage, the load-more path, it sends page as the data observer last advanced
     * it; results come back only through the observers registered in initData.
     */
    private fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) {
            page = 1
        }
        //请求数据
        mModel.run {
            when (type) {
                2 -> {
                    getCommentMessageList(page)
                }
                3 -> {
                    getReplyMessageList(page)
                }
                4 -> {
                    getSystemMessageList(page)
                }
                else -> {
                    getPushMessageList(page)
                }
            }
        }
    }

    private fun showStateView(sId: Int) {
        binding.stateView.setViewState(sId)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mCurrentAdapter = when (type) {
            2 -> {
                CommentMsgAdapter()
            }
            3 -> {
                ReplyMsgAdapter()
            }
            4 -> {
                SystemMsgAdapter()
            }
            else -> {
                PushMsgAdapter()
            }
        }.apply {
            loadMoreModule.run {
                preLoadNumber = 2
                setOnLoadMoreListener {
                    loadData()
                }
            }
        }
        binding.recyclerView.adapter = mCurrentAdapter
        //点击状态视图重新加载，800毫秒内的重复点击忽略
        binding.stateView.getView(StateView.ERROR)?.run {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Clicks within 800 ms of lastClickTime are ignored; lastClickTime is imported
                // from com.pellavia.comm, so it is shared beyond this fragment, and a Checkable
                // error view skips the check.
                if (currentTimeMillis - lastClickTime > 800 || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    showStateView(StateView.LOADING)
                    loadData(true)
                }
            }
        }
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(this)
        requireContext().dividerBuilder().apply {
            color(SkinHelper.getColor(com.pellavia.comm.R.color.mine_line_color))
            // Draws a 1-pixel line, since unit 0 is TypedValue.COMPLEX_UNIT_PX.
            size(1, 0)
        }.build().addTo(binding.recyclerView)
    }

    override fun lazyData() {
        super.lazyData()
        //加载第一页
        loadData(true)
    }

    /**
     * Pull-to-refresh restarts from page 1; the spinner is ended by refreshLayout.complete() in
     * the onComplete handler.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }
}
