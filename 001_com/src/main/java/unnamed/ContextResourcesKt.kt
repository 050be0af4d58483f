/*
 * Context helpers that read a float dimension resource and resolve a theme color attribute, with
 * an optional fallback.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.annotation.DimenRes

@CheckResult internal fun Context.getFloat(@DimenRes dimen: Int): Float {
    val outValue = TypedValue()
    // The true argument follows resource references, so an alias dimen still resolves to its final
    // float.
    resources.getValue(dimen, outValue, true)
    return outValue.float
}

internal fun Context.resolveColor(@AttrRes attr: Int, fallback: (() -> Int)? = null): Int {
  val ta = theme.obtainStyledAttributes(intArrayOf(attr))
  try {
    val color: Int = ta.getColor(0, 0)
    // A resolved color of 0, whether unset or fully transparent black, triggers the fallback when
    // one is given.
    return if (color == 0 && fallback != null) fallback() else color
  } finally {
    ta.recycle()
  }
}
