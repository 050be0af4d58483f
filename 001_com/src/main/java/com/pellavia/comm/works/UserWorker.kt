/*
 * Observes the session's user LiveData with the owner's lifecycle and hands each value, possibly
 * null, to onChange.
 */
package com.pellavia.comm.works

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.pellavia.comm.entity.LoginEntity
import unnamed.UserSession

/**
 * Passes on changes of the logged-in user.
 */
object UserWorker {
    fun liveData(owner: LifecycleOwner, context: Context, onChange: (LoginEntity?) -> Unit) {
        UserSession.instance.liveData.observe(owner) { onChange(it) }
    }
}
