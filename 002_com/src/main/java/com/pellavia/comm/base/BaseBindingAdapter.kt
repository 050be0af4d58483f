/*
 * Base list adapter whose rows are built by inflating the view binding named by the subclass's
 * type argument, so no layout id (hence 0) is given.
 */
package com.pellavia.comm.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 本类: 默认基础适配器
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding> @JvmOverloads constructor(
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, BindingViewHolder<VB>>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder.createWithGeneric<VB>(this, parent)
    }
}
