package com.pellavia.www.company.fzzx.mine.ui

import unnamed.ToastUtils

/**
 * Toast a message to the user.
 */
object ToastMessage : Function2<String, Int, Unit> {
  /**
   * Has the (String, Int) shape so it can be passed as a callback.
   */
  override fun invoke(msg: String, id: Int) {
    ToastUtils.toast(msg)
  }
}
