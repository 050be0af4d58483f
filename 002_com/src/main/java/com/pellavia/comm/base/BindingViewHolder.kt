/*
 * View holder that keeps a row's view binding, with factories that inflate it either from an
 * explicit binding class or from the generic type argument of a given object.
 */
package com.pellavia.comm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.ViewBindingUtil

/**
 * 本类：viewHolder
 */
class BindingViewHolder<VB : ViewBinding>(val binding: VB) :
    BaseViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun <VB : ViewBinding> create(clazz: Class<VB>, parent: ViewGroup): BindingViewHolder<VB> {
            val binding = ViewBindingUtil.inflate(
                clazz, LayoutInflater.from(parent.context), parent, false
            )
            return BindingViewHolder(binding)
        }

        @JvmStatic
        fun <VB : ViewBinding> createWithGeneric(
            any: Any,
            parent: ViewGroup
        ): BindingViewHolder<VB> {
            // Resolves the binding class from the generic type of any, as the adapter passes
            // itself; attachToParent is false since RecyclerView attaches rows.
            val binding = ViewBindingUtil
                .inflateWithGeneric<VB>(any, LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(binding)
        }
    }
}
