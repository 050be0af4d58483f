package unnamed

// Receiver form of apiState (its JVM twin is in ApiState.kt).
fun ApiState.apiState(
    onBefore: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onError: ((msg: String, code: Int) -> Unit)? = null,
    onSuccess: ((List<*>) -> Unit)? = null,
    onEmpty: (() -> Unit)? = null,
) = apiState(this, onBefore, onComplete, onError, onSuccess, onEmpty)
