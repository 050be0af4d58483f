@file:JvmMultifileClass
@file:JvmName("USequencesKt")

package unnamed
