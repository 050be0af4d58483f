/*
 * A plain holder of id, title, url and pic, each defaulting to null.
 */
package com.pellavia.www.company.fzzx.mine.entity

class NewActivityEntity(val id: Int? = null, val title: String? = null, val url: String? = null, val pic: String? = null)
