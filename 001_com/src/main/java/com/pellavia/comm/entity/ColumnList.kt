package com.pellavia.comm.entity

/**
 * What the subscription screen hands back: the subscribed columns, the one to open, whether anything changed.
 */
class ColumnList(val added: List<ColumnEntity>, val column: ColumnEntity?, val changed: Boolean)
