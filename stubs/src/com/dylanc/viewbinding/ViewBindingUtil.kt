// Stand-in for the ViewBindingKTX library (not served by Maven): inflates ViewBinding classes by reflection.
package com.dylanc.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    /** Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean). */
    @JvmStatic
    fun <VB : ViewBinding> inflate(
        clazz: Class<VB>, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB {
        val method = clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return clazz.cast(method.invoke(null, inflater, parent, attachToParent))!!
    }

    /** Inflates the first ViewBinding type argument found in the generic superclasses of genericOwner's class. */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = inflate(findBindingClass(genericOwner.javaClass), inflater, parent, attachToParent)

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> findBindingClass(ownerClass: Class<*>): Class<VB> {
        var clazz: Class<*>? = ownerClass
        while (clazz != null) {
            val type = clazz.genericSuperclass as? ParameterizedType
            type?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it as Class<VB>
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument in the superclasses of ${ownerClass.name}")
    }
}
