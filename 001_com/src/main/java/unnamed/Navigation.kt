/*
 * Turns a news item, a news-media item or a media item into a TheRouter navigation. The four media
 * types with their own screens are routed directly; every other item goes through open. open
 * chooses a route by content type and attaches the id, url or title that route takes. Any other or
 * null type falls back to the web screen with url and title.
 */
package unnamed

import com.pellavia.comm.entity.MediaEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.therouter.TheRouter

/**
 * Opens an item's screen by its content type (NewsEntity codes) or media type (MediaEntity codes).
 */
object NewsMediaNavigator {

    fun start(item: NewsEntity) = open(item.contentType, item.id, item.url, item.title)

    /**
     * The item's own id wins; columnId is used only when that id is null.
     */
    fun start(item: NewsMediaEntity, columnId: Int? = null) = open(item.type, item.id ?: columnId, item.url, item.title)

    fun start(item: MediaEntity) {
        // Other media types are handed to open as a LINK with the item's name as title. The return
        // leaves start before any media route is built.
        val path = when (item.type) {
            MediaEntity.TV -> "/media/tv"
            MediaEntity.FM -> "/media/fm"
            MediaEntity.LIST -> "/media/list"
            MediaEntity.PAPER -> "/media/paper"
            else -> return open(NewsEntity.LINK, item.id, item.url, item.name)
        }
        // A missing id or type is sent as 0.
        TheRouter.build(path).withInt("ID", item.id ?: 0).withInt("TYPE", item.type ?: 0).navigation()
    }

    private fun open(type: Int?, id: Int?, url: String?, title: String?) {
        when (type) {
            // Articles and videos share one screen; the BOOLEAN extra is true only for videos.
            NewsEntity.ARTICLE, NewsEntity.VIDEO -> TheRouter.build("/news/details").withInt("ID", id ?: 0)
                .withBoolean("BOOLEAN", type == NewsEntity.VIDEO)
            NewsEntity.ATLAS -> TheRouter.build("/news/atlas").withInt("ID", id ?: 0)
            NewsEntity.LIVE -> TheRouter.build("/news/live").withString("URL", url)
            NewsEntity.SPECIAL -> TheRouter.build("/news/special").withInt("ID", id ?: 0)
            NewsEntity.COLUMN -> TheRouter.build("/news/newsList").withInt("ID", id ?: 0).withString("TITLE", title)
            NewsEntity.VOLUNTEER -> TheRouter.build("/volunteer/main")
            NewsEntity.HOURS_24 -> TheRouter.build("/news/hours24")
            NewsEntity.SPECIAL_LIST -> TheRouter.build("/news/specialList").withInt("ID", id ?: 0)
            NewsEntity.LEADER -> TheRouter.build("/news/leader")
            NewsEntity.PARTY_NUMBER -> TheRouter.build("/news/partyNumber/needLogin")
            else -> TheRouter.build("/comm/web").withString("URL", url).withString("TITLE", title)
        }.navigation()
    }
}

fun NewsEntity.start() = NewsMediaNavigator.start(this)
