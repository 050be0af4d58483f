package com.pellavia.www.company.fzzx.mine.ui

import unnamed.LoadingDialogUtils

/**
 * @property activity The [PublishNewsActivity] to dismiss the loading dialog from.
 */
class DismissUploadLoading(private val activity: PublishNewsActivity) :
    Function0<Unit> {
  /**
   * Pass the same activity that ShowUploadLoading was given for this upload.
   */
  override fun invoke() {
    LoadingDialogUtils.dismissLoading(activity)
  }
}
