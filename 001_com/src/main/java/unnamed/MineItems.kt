package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A switch of the mine tab. */
class MineItem(@StringRes val titleId: Int)

/** An entry of the mine tab's options: its route [path] and, for messages, the unread count. */
class MineOptItem(@StringRes val titleId: Int, @DrawableRes val iconId: Int, val path: String, var messageCount: Int = 0)
