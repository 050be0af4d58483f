/*
 * LinearLayoutManager that disables vertical scrolling only, while horizontal scrolling keeps the
 * superclass behaviour.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
