/*
 * Keeps the chosen city and the search history in MMKV through string delegates, and passes on the
 * app config.
 */
package unnamed

import com.pellavia.comm.getMmkv
import com.pellavia.comm.string

/**
 * The city the user chose.
 */
object CityManager {
    private var stored: String by string(getMmkv(), key = "CITY", default = "")

    fun getCity(): String = stored

    fun setCity(name: String) {
        stored = name
    }
}

/**
 * Search words, newest first, stored joined by commas.
 */
object SearchHistory {
    private const val MAX = 10

    var searchHistory: String by string(getMmkv(), key = "SEARCH_HISTORY", default = "")

    /**
     * Splitting an empty store yields one empty string, which the filter removes, so no history
     * gives an empty list.
     */
    fun getSearchHistory(): List<String> = searchHistory.split(",").filter { it.isNotEmpty() }

    fun isSearchHistory(): Boolean = getSearchHistory().isNotEmpty()

    fun addSearchHistory(word: String) {
        // The new word goes first, and its earlier copy is removed. Commas become spaces so the
        // stored text splits back cleanly. For example, adding "b" to "a,b,c" stores "b,a,c", and
        // only the ten newest words are kept.
        val words = listOf(word.replace(",", " ")) + getSearchHistory().filter { it != word }
        searchHistory = words.take(MAX).joinToString(",")
    }
}

object ConfigManager {
    fun getConfig() = AppConfig.instance.config
}
