/*
 * Holds app-wide constants in one singleton: string keys, a date pattern, a font asset path, a
 * comment URL template and the integer codes 0 to 5. It also holds a mutable mute flag and two
 * arrays of loading-frame resource names that are built lazily.
 */
package com.pellavia.comm

object Constants {
    const val FONT_PATH = "fonts/FZBIAOYSJW.TTF"

    const val PATTERN = "yyyy-MM-dd"

    const val INDEX = "index"

    const val DATA = "data"

    const val COLUMN = "column"

    const val COLUMN_ERROR = "columnError"

    const val COLUMN_NEW = "columnMew"

    const val SWITCH_CITY_COLUMN = "switchCityColumn"

    const val EVENT_NEWS_LIST_TOP = "eventNewsListTop"

    const val NEWS_LIST_TOP_CHANGE = "newsListTopChange"

    const val COLLECTION = "COLLECTION"

    const val LIVE = "LIVE"

    const val SCREEN_STATUS = "SCREEN_STATUS"

    const val LEADER_INFO = "LEADER_INFO"

    const val LOGIN_CHANGE = "LOGIN_CHANGE"

    /**
     * The %d placeholder expects an integer content id.
     */
    const val COMMENT_URL = "http://www.news-portal.example/smapp/comment/goComment?contentid=%d&siteid=527"

    /**
     * The codes 0 to 5 are distinct but typed as plain Int, so nothing restricts callers to these
     * values.
     */
    const val REQUEST_SUCCESS = 0

    const val BEFORE = 1

    const val COMPLETE = 2

    const val ERROR = 3

    const val HAS_MORE = 4

    const val STATE_LAYOUT = 5

    @JvmField
    var isMute: Boolean = false

    private const val LOADING_IMAGE_COUNT = 17

    private const val LOADING_IMAGE_NAME = "ic_progress"

    private const val NIGHT_SUFFIX = "_night"

    // Resource names of the loading animation frames
    val LOADING_IMAGES: Array<String> by lazy {
        // The index runs from 0 to 16, giving ic_progress0 through ic_progress16, and the array is
        // built only on first access.
        Array(LOADING_IMAGE_COUNT) { "$LOADING_IMAGE_NAME$it" }
    }

    // Resource names of the loading animation frames for night mode
    val LOADING_NIGHT_IMAGES: Array<String> by lazy {
        // The suffix follows the index, for example ic_progress3_night.
        Array(LOADING_IMAGE_COUNT) { "$LOADING_IMAGE_NAME$it$NIGHT_SUFFIX" }
    }

}
