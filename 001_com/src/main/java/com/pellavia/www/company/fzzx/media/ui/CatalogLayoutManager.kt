/*
 * A vertical linear layout whose vertical scrolling is switched off, so catalog title lists never
 * scroll themselves.
 */
package com.pellavia.www.company.fzzx.media.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CatalogLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
