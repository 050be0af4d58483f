package com.pellavia.comm.skin

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import org.alee.component.skin.service.ISwitchThemeSkinObserver
import unnamed.SkinSettings

/**
 * Day/night skin: in night mode a resource `x` is read as `x_night` where the app has one.
 */
object SkinHelper {
    private const val NIGHT = "night"

    private val observers = mutableListOf<ISwitchThemeSkinObserver>()

    private fun isNight() = SkinSettings.skinName == NIGHT

    private fun skinned(id: Int, type: String): Int {
        if (!isNight()) return id
        val res = Utils.getApp().resources
        val night = res.getIdentifier(res.getResourceEntryName(id) + "_night", type, Utils.getApp().packageName)
        return if (night != 0) night else id
    }

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), skinned(id, "color"))

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), skinned(id, "drawable"))

    fun setDarkMode(dark: Boolean) {
        SkinSettings.skinName = if (dark) NIGHT else ""
        observers.toList().forEach { it.onThemeSkinSwitch() }
    }

    /**
     * True in night mode, where the status bar takes light text on the dark skin.
     */
    fun isDarkFont(): Boolean = isNight()

    fun addObserver(observer: ISwitchThemeSkinObserver) {
        if (observer !in observers) observers.add(observer)
    }

    fun removeObserver(observer: ISwitchThemeSkinObserver) {
        observers.remove(observer)
    }
}
