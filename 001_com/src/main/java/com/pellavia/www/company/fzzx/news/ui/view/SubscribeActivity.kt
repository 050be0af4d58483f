/*
 * Edits one model's channel subscriptions, which are held in SubscribeViewModel's lists. The
 * screen shows the user's channels in a grid, a horizontal menu of categories, and the channels of
 * the picked category that are not yet added. Every click changes the view-model lists and then
 * calls refresh(), which loads all three adapters again from them. The positions in fixed cannot
 * be dragged or removed; tapping one calls exit with that channel. Dragging reorders addedChannels
 * and saves the order when the drag ends. The answer to exit is posted on the bus key "subscribe"
 * + modelId before the screen finishes.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.ColumnCatEntity
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.ColumnList
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActSubscribeBinding
import com.pellavia.www.company.yxrm.news.ui.vm.SubscribeViewModel

/**
 * Channel subscription: tap one of my channels to remove it (a fixed one opens), drag to reorder,
 * tap a category's channel to add it; back hands the channels to the news home.
 */
class SubscribeActivity : BaseActivity<ActSubscribeBinding>() {
    /**
     * The model whose channels are edited; it is also part of the bus key used on exit.
     */
    @JvmField
    var modelId: String = "160"

    private val mModel by lazy { ViewModelProvider(this).get(SubscribeViewModel::class.java) }

    // positions of the fixed channels, which stay where they are
    private var fixed = listOf<Int>()

    // the category shown, as an index in the menus (0 is "my channels")
    private var menu = 1

    /**
     * Channels at fixed positions are drawn selected.
     */
    private val myAdapter = NameAdapter<ColumnEntity>({ it.channelName }) { i, _ -> i in fixed }
    /**
     * The adapter shows menus without entry 0, so adapter position i is menu i + 1; tapping
     * position 0 sets menu to 1.
     */
    private val menuAdapter = NameAdapter<ColumnCatEntity>({ it.catName + if (it.new) " 新" else "" }) { i, _ -> i + 1 == menu }
    /**
     * No channel in this list is ever drawn selected.
     */
    private val channelAdapter = NameAdapter<ColumnEntity>({ it.channelName + if (it.newAdded) " 新" else "" }) { _, _ -> false }

    class NameAdapter<T>(private val name: (T) -> String?, private val marked: (Int, T) -> Boolean) :
        BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_news_sub_column_child) {
        override fun convert(holder: BaseViewHolder, item: T) {
            holder.getView<TextView>(R.id.title_tv).run {
                text = name(item)
                // The position is read when the row is bound, so marks follow positions rather
                // than items.
                isSelected = marked(holder.bindingAdapterPosition, item)
            }
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.channel_subscribe)
        binding.myRv.layoutManager = GridLayoutManager(this, 4)
        binding.myRv.adapter = myAdapter
        myAdapter.setOnItemClickListener { _, _, position ->
            if (position in fixed) mModel.exit(myAdapter.getItem(position)) else mModel.deleteUser(position)
            refresh()
        }
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                val a = from.bindingAdapterPosition
                val b = to.bindingAdapterPosition
                // A drag from or onto a fixed position is refused, so the fixed channels keep
                // their slots.
                if (a in fixed || b in fixed) return false
                // Moves the item in the backing list the same way the adapter moves it: for a = 2
                // and b = 4, the item removed at 2 is inserted at 4.
                mModel.addedChannels.add(b, mModel.addedChannels.removeAt(a))
                myAdapter.notifyItemMoved(a, b)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(rv, viewHolder)
                // Runs once when a drag is released, so the order is saved once per drag rather
                // than once per step.
                mModel.updateUserChannel()
            }
        }).attachToRecyclerView(binding.myRv)
        binding.menuRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.menuRv.adapter = menuAdapter
        menuAdapter.setOnItemClickListener { _, _, position ->
            menu = position + 1
            refresh()
        }
        binding.channelRv.layoutManager = GridLayoutManager(this, 4)
        binding.channelRv.adapter = channelAdapter
        channelAdapter.setOnItemClickListener { _, _, position ->
            mModel.addUser(modelId, menu - 1, mModel.unAddedChannels.indexOf(channelAdapter.getItem(position)))
            refresh()
        }
    }

    override fun initData() {
        mModel.getColumnsLiveData.observeInActivity(this) {
            fixed = it
            refresh()
        }
        mModel.addUserLiveData.observeInActivity(this) {
            // The answer names a menu index and a count; the menu is marked new when the count is
            // above zero.
            mModel.menus[it[0]].new = it[1] > 0
            refresh()
        }
        mModel.exitLiveData.observeInActivity(this) {
            // Hands the channel list to whatever listens for this model's key, then closes the
            // screen.
            LiveEventBus.get("subscribe$modelId", ColumnList::class.java).post(it)
            finish()
        }
        mModel.getColumns(modelId)
    }

    private fun refresh() {
        myAdapter.setList(mModel.addedChannels)
        myAdapter.notifyDataSetChanged()
        menuAdapter.setList(mModel.menus.drop(1))
        // Only channels whose catId equals the picked menu's catId are shown.
        channelAdapter.setList(mModel.unAddedChannels.filter { it.catId == mModel.menus.getOrNull(menu)?.catId })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does not close the screen directly; the screen closes when exit's answer arrives on
        // exitLiveData.
        mModel.exit()
    }
}
