package com.pellavia.comm.livedata

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData whose observeIn* observers get only values set after they started observing, never the
 * value held before. Null values are dropped unless [allowNullValue].
 */
open class UnPeekLiveData<T> : MutableLiveData<T>() {

    protected var allowNullValue = false

    private var version = 0

    override fun setValue(value: T?) {
        if (value == null && !allowNullValue) return
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: FragmentActivity, observer: Observer<in T>) = observeNew(activity, observer)

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) =
        observeNew(fragment.viewLifecycleOwner, observer)

    private fun observeNew(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }
}
