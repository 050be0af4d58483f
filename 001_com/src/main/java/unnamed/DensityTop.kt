package unnamed

// Top-level form of Float.dp2px (its JVM twin is in ToastUtils.kt).
fun dp2px(dp: Float): Int = ToastUtils.dp2px(dp)
