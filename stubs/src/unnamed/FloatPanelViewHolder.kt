// Stand-in for a FloatingX-style panel view holder: cached view lookups in the panel view.
package unnamed

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class FloatPanelViewHolder(val magnetView: View) {

    val sparseArray = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        val view = sparseArray.get(id) ?: magnetView.findViewById<View>(id)?.also { sparseArray.put(id, it) }
        return view as T
    }

    fun imageResource(id: Int, res: Int) = getView<ImageView>(id).setImageResource(res)

    fun text(id: Int, text: String) {
        getView<TextView>(id).text = text
    }
}
