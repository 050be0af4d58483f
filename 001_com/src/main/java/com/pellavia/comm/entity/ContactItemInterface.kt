package com.pellavia.comm.entity

/**
 * An item sorted and grouped by its index letter.
 */
interface ContactItemInterface {
    val itemForIndex: String?
}
