/*
 * Orders contact items for sorting by itemForIndex.
 */
package com.pellavia.comm.entity

import java.util.Comparator

class ContactItemComparator : Comparator<com.pellavia.comm.entity.ContactItemInterface> {

    override fun compare(lhs: com.pellavia.comm.entity.ContactItemInterface, rhs: com.pellavia.comm.entity.ContactItemInterface): Int {
        val l: Int
        // Orders by itemForIndex. Items that lack one rank first.
        if (lhs.itemForIndex != null && rhs.itemForIndex != null) {
            l = lhs.itemForIndex!!.compareTo(rhs.itemForIndex!!)
        } else {
            // compareValues treats two nulls as equal (0), so (null, x) returns a negative number.
            l = compareValues(lhs.itemForIndex, rhs.itemForIndex)
        }
        return l
    }
}
