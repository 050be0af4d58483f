/*
 * Runs select with the same builder repeatedly until the chosen clause returns false.
 */
package kotlinx.coroutines.selects

public suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    while (select(builder)) {}
}
