package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.www.company.fzzx.mine.R
import unnamed.LoadingDialogUtils

/**
 * @property activity The [PublishNewsActivity] to show the loading dialog in.
 */
class ShowUploadLoading(private val activity: PublishNewsActivity) : Function0<Unit> {
  /**
   * Runs as a no-argument function value, showing the upload_loading text in the given activity.
   */
  override fun invoke() {
    LoadingDialogUtils.showLoading(activity, R.string.upload_loading)
  }
}
