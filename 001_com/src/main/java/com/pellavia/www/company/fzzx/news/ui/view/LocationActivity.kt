/*
 * Lets the user pick a city from a four-column grid of city columns fetched for modelId, with
 * sticky headers taken from each item's initial. initData registers observers on the shared
 * NewsViewModel and then requests the list, while initView sets up the grid and its click
 * handlers. Tapping an item, or view d through DebounceClickListener, calls switchCity. A
 * successful switch saves the name in CityManager, posts the entity to listeners of this modelId
 * and closes the screen.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.utils.LocationProxy
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActLocationBinding
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import qdx.stickyheaderdecoration.GridDecoration
import unnamed.CityManager
import unnamed.ToastUtils
import unnamed.apiState

class LocationActivity : BaseActivity<ActLocationBinding>() {
    @JvmField
    var modelId = "160"
    /**
     * Internal so DebounceClickListener can read nowCityName and call switchCity on the same
     * instance.
     */
    internal val mModel: NewsViewModel by lazy {
        ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    internal val mAdapter: LocationAdapter by lazy {
        LocationAdapter()
    }
    /**
     * Receives locationLiveData, the same LiveData the first observer in initData watches.
     */
    internal val mLocationProxy: LocationProxy by lazy {
        LocationProxy(this, mModel.locationLiveData)
    }

    @SuppressLint("InflateParams")
    override fun initData() {
        mModel.apply {
            // The emitted value is ignored; each emission just asks the model to resolve the
            // location for modelId.
            locationLiveData.observeInActivity(this@LocationActivity, Observer {
                setLocation(modelId)
            })
            setLocationListLiveData.observeInActivity(this@LocationActivity, Observer { cityName ->
                binding.b.text = cityName
            })
            switchCityLiveData.observeInActivity(this@LocationActivity, Observer { entity ->
                if (ToastUtils.isNotNull(entity)) {
                    // A null channelName is stored as an empty string.
                    CityManager.setCity(entity!!.channelName ?: "")
                    // The event key is SWITCH_CITY_COLUMN followed by modelId, so with modelId
                    // "160" only subscribers on the key ending in "160" receive the entity.
                    LiveEventBus.get("${Constants.SWITCH_CITY_COLUMN}$modelId", ColumnEntity::class.java).post(entity)
                    // Only a non-null entity closes the screen; failures surface as toasts from
                    // the state observer instead.
                    finish()
                }
            })
            switchCityLiveData.state.observeInActivity(this@LocationActivity, Observer { apiState ->
                apiState(apiState, onError = { msg, _ ->
                    ToastUtils.toast(msg)
                })
            })
            getCityColumnListLiveData.observeInActivity(this@LocationActivity, Observer { list ->
                mAdapter.setList(list)
                // A fresh decoration is built on each list emission from the item count and four
                // columns.
                val decoration = object : GridDecoration(mAdapter.data.size, 4) {
                    // Every item in the list needs a non-null initial here.
                    override fun getHeaderName(pos: Int) = mAdapter.getItem(pos).initial!!
                }.apply {
                    setOnDecorationHeadDraw { pos: Int ->
                        val headerView = LayoutInflater.from(this@LocationActivity)
                            .inflate(R.layout.item_city_view, null, false)
                        val sectionTextView = headerView.findViewById<TextView>(R.id.sectionTextView)
                        sectionTextView.text = mAdapter.getItem(pos).initial ?: ""
                        headerView
                    }
                }
                binding.e.removeItemDecoration(decoration)
                binding.e.addItemDecoration(decoration)
                // With no known city a fixed default name is set, so a later tap on d matches it
                // against the list instead of starting location.
                if (TextUtils.isEmpty(nowCityName)) {
                    nowCityName = "抚州市"
                }
                binding.b.text = ToastUtils.deleteSuffix(nowCityName) ?: ""
            })
            getCityColumnListLiveData.state.observeInActivity(this@LocationActivity, Observer { apiState ->
                apiState(apiState, onError = { msg, _ ->
                    ToastUtils.toast(msg)
                })
            })
        }
        // The request goes out only after the observers are registered.
        mModel.getCityColumnList(modelId)
    }

    override fun initView() {
        setToolBartTitle(R.string.select_city)
        binding.e.layoutManager = object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.e.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mModel.switchCity(modelId, mAdapter.getItem(position))
        }
        // Taps on d within 800 ms of the previous one are dropped.
        binding.d.setOnClickListener(DebounceClickListener(binding.d, 800, this))
    }
}
