package unnamed

import com.chad.library.adapter.base.module.LoadMoreModule
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils as UtilColors
import com.blankj.utilcode.util.GsonUtils as UtilGson
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils

// Other names of utilcode helpers and of the app's own ones, as the code calls them.
typealias AssetUtils = ResourceUtils
typealias GsonUtils = UtilGson
typealias ColorUtils = UtilColors
typealias ScreenUtil = ScreenUtils
typealias DensityUtils = SizeUtils
typealias DimenUtil = SizeUtils
typealias SizeUtil = SizeUtils
typealias q9 = Utils
typealias m9 = TimeUtils
typealias p8 = LogUtil
typealias Logger = LogUtil
typealias AppLogger = LogUtil
typealias tl = LoadMoreModule

fun isActivityExistsInStack(clazz: Class<out android.app.Activity>): Boolean = ActivityUtils.isActivityExistsInStack(clazz)
