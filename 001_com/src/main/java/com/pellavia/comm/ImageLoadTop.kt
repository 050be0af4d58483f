/*
 * Plain-function form of loadWrapURI, taking the view first.
 */
package com.pellavia.comm

import com.facebook.drawee.view.SimpleDraweeView

fun loadWrapURI(view: SimpleDraweeView, uri: String?) = view.loadWrapURI(uri)
