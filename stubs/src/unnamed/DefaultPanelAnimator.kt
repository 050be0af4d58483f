// Stand-in for a FloatingX-style panel animator: fades the panel in and out.
package unnamed

import android.view.View

class DefaultPanelAnimator {

    internal fun enter(view: View) {
        view.animate().cancel()
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(DURATION)
    }

    internal fun exit(view: View, end: () -> Unit) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(end)
    }

    private companion object {
        const val DURATION = 300L
    }
}
