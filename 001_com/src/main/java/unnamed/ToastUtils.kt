/*
 * Helpers behind the top-level and extension functions below: toasts, dp conversion, null checks
 * and stripping a place-name suffix.
 */
package unnamed

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

object ToastUtils {
    fun toast(msg: String) {
        // Posted to the UI thread so any thread may call it. It uses the application context, so
        // no activity is needed.
        ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }

    fun toast(@StringRes msg: Int) = toast(Utils.getApp().getString(msg))

    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

    /**
     * Text made only of whitespace also counts as empty.
     */
    fun isNullorEmpty(text: String?): Boolean = text.isNullOrBlank()

    fun isNotNull(any: Any?): Boolean = any != null

    /**
     * A place name without its administrative suffix: 抚州市 → 抚州.
     */
    fun deleteSuffix(name: String): String? = name.removeSuffix("市").removeSuffix("县").removeSuffix("区")
}

fun toast(msg: String) = ToastUtils.toast(msg)

fun toast(@StringRes msg: Int) = ToastUtils.toast(msg)

fun String?.isNullorEmpty(): Boolean = ToastUtils.isNullorEmpty(this)

fun Any?.isNotNull(): Boolean = ToastUtils.isNotNull(this)

fun Float.dp2px(): Int = ToastUtils.dp2px(this)
