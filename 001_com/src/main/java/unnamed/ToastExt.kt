package unnamed

// Receiver form of toast(String) (its JVM twin is in ToastUtils.kt).
fun String.toast() = ToastUtils.toast(this)
