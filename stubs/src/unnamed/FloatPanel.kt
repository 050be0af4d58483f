// Stand-in for a FloatingX-style floating panel library (not served by Maven): one panel, configured once.
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import androidx.annotation.LayoutRes

object FloatPanel {

    private var control: FloatPanelControl? = null

    fun init(block: Config.() -> Unit) {
        control = FloatPanelControl(Config().apply(block))
    }

    fun control(): FloatPanelControl = checkNotNull(control) { "FloatPanel.init was not called" }
}

class Config {
    @LayoutRes
    internal var layoutId = 0
    internal var animator: DefaultPanelAnimator? = null

    fun setLayout(@LayoutRes id: Int) {
        layoutId = id
    }

    fun setAnimationImpl(animator: DefaultPanelAnimator) {
        this.animator = animator
    }

    // Options of the real library that the stand-in does not have (per-activity lists, dragging, logging).
    fun setEnableAllBlackClass(enable: Boolean) {}

    fun setEnableTouch(enable: Boolean) {}

    fun setEnableLog(enable: Boolean, tag: String) {}
}
