// Stand-in for the SmoothCheckBox library (not served by Maven): a round check box over AppCompatCheckBox, without the animation.
package cn.refactor.library

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs) {
    fun setChecked(checked: Boolean, animate: Boolean) = setChecked(checked)
}
