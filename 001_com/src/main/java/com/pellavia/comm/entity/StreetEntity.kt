/*
 * A street with its id and name, both optional.
 */
package com.pellavia.comm.entity

class StreetEntity(val id: Int? = null, val name: String? = null)
