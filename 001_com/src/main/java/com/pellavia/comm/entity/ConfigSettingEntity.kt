/*
 * Settings with a local-address default base URL; Report holds string lists for news and comments.
 */
package com.pellavia.comm.entity

/**
 * The app settings of assets config/config.json.
 */
class ConfigSettingEntity(
    var baseUrl: String = "http://127.0.0.1:8080/",
    val is_image_code: Boolean? = false,
    val report: Report? = null,
) {
    class Report(val news: List<String>? = null, val comments: List<String>? = null)
}
