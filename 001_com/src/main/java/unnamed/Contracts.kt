package unnamed

/**
 * What a web page screen tells about its page: the content id and url, whether it may be shared,
 * whether it is scrolled.
 */
interface BaseContract {
    fun getTargetId(): Pair<String?, String?>
    fun shareEnabled(): Boolean
    fun isScrolled(): Boolean
}

/**
 * Clicks on the listening panel.
 */
interface PanelCallback {
    fun clickTitle()
    fun clickClose()
    fun clickPlay()
}
