// Stand-in for a FloatingX-style panel control: shows the panel at the bottom of the top activity's content.
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils

class FloatPanelControl internal constructor(private val config: Config) {

    private var holder: FloatPanelViewHolder? = null
    private var shown = false

    /** Inflates the layout once, then adds it at the bottom of the top activity's content view. */
    fun show() {
        val activity = ActivityUtils.getTopActivity() ?: return
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val view = holder?.magnetView
            ?: LayoutInflater.from(activity).inflate(config.layoutId, content, false).also {
                (it.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM
                holder = FloatPanelViewHolder(it)
            }
        if (view.parent !== content) {
            (view.parent as? ViewGroup)?.removeView(view)
            content.addView(view)
        }
        shown = true
        config.animator?.enter(view)
    }

    /** Removes the panel (after the exit animation, if any). */
    fun cancel() {
        val view = holder?.magnetView ?: return
        shown = false
        val remove = { if (!shown) (view.parent as? ViewGroup)?.removeView(view) }
        config.animator?.exit(view, remove) ?: remove()
    }

    fun updateView(block: FloatPanelViewHolder.() -> Unit) {
        if (shown) holder?.block()
    }

    fun isShow(): Boolean = shown
}
