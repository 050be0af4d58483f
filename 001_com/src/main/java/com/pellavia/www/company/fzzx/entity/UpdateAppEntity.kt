/*
 * Update-check response. force decides whether the prompt can be dismissed.
 */
package com.pellavia.www.company.fzzx.entity

class UpdateAppEntity(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val content: String? = null,
    val url: String? = null,
    val force: Boolean = false,
)
