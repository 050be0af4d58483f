/*
 * Builds a new ImageOrVideoAdapter on every invoke; no instance is cached or shared.
 */
package com.pellavia.www.company.fzzx.mine.ui

/**
 * Provides an [ImageOrVideoAdapter].
 */
object ImageOrVideoAdapterProvider : Function0<ImageOrVideoAdapter> {
  override fun invoke() = ImageOrVideoAdapter()
}
