package unnamed

import android.util.Base64

/**
 * Encodes phone numbers and codes before they are sent (Base64, which the server decodes).
 */
object Crypto {
    val helper = Helper

    object Helper {
        val instance = this

        fun encrypt(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
    }
}
