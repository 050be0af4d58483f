/*
 * ImageLoadManager.init decodes two lists of drawables, named in Constants for day and night. It
 * stores them in the LoadingBitmapCache singleton, from which getBitmaps hands out one list or the
 * other. Until init runs, both lists are empty.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pellavia.comm.Constants

/**
 * Decodes the loading animation frames (Constants.LOADING_IMAGES, drawables) once, day and night.
 */
class ImageLoadManager private constructor() {
    fun init(context: Context) {
        val cache = LoadingBitmapCache.getInstance()
        cache.day = decode(context, Constants.LOADING_IMAGES)
        cache.night = decode(context, Constants.LOADING_NIGHT_IMAGES)
    }

    private fun decode(context: Context, names: Array<String>): List<Bitmap> = names.mapNotNull { name ->
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        // A name with no drawable is skipped, so a list can be shorter than its names; a null
        // decode is dropped too.
        if (id == 0) null else BitmapFactory.decodeResource(context.resources, id)
    }

    companion object {
        private val instance = ImageLoadManager()

        fun getInstance() = instance
    }
}

class LoadingBitmapCache private constructor() {
    /**
     * Volatile so a list assigned by init on one thread is seen by readers on another.
     */
    @Volatile
    var day: List<Bitmap> = emptyList()

    @Volatile
    var night: List<Bitmap> = emptyList()

    fun getBitmaps(night: Boolean = false): List<Bitmap> = if (night) this.night else day

    companion object {
        private val instance = LoadingBitmapCache()

        fun getInstance() = instance
    }
}
