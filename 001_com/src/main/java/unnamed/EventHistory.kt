/*
 * Keeps one module-wide, in-memory stack of events and exports their text filtered by a bitmask
 * level.
 */
package unnamed

import java.util.LinkedList

/**
 * Not synchronized, so callers must avoid concurrent push, pop and export.
 */
private val history = LinkedList<Event>()

fun pushHistory(event: Event) {
    history.addLast(event)
}

/**
 * Throws NoSuchElementException when the history is empty.
 */
fun popHistory() = history.removeLast()

fun export(level: EventLevel): List<String> {
    val list = mutableListOf<String>()
    // Iterating a snapshot keeps export from failing with ConcurrentModificationException if
    // history changes during the loop.
    for (item in ArrayList(history)) {
        when {
            (item is ActivityEvent) -> {
                // The AND test passes only when every bit of ACTIVITY is set in level, so one
                // combined level can select several event kinds. Event types outside these five
                // are skipped.
                if (level.v and EventLevel.ACTIVITY.v == EventLevel.ACTIVITY.v) {
                    list.add(item.event)
                }
            }
            (item is FragmentEvent) -> {
                if (level.v and EventLevel.FRAGMENT.v == EventLevel.FRAGMENT.v) {
                    list.add(item.event)
                }
            }
            (item is ActionEvent) -> {
                if (level.v and EventLevel.ACTION.v == EventLevel.ACTION.v) {
                    list.add(item.event)
                }
            }
            (item is ServiceProviderEvent) -> {
                if (level.v and EventLevel.SERVICE_PROVIDER.v == EventLevel.SERVICE_PROVIDER.v) {
                    list.add(item.event)
                }
            }
            (item is FlowTaskEvent) -> {
                if (level.v and EventLevel.FLOW_TASK.v == EventLevel.FLOW_TASK.v) {
                    list.add(item.event)
                }
            }
        }
    }
    return list
}
