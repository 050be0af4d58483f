/*
 * Starts the app as a launcher would, inside Robolectric and against a server from startServer.
 * Control runs from LoadingActivity, through the MainActivity intent it starts after its splash
 * delay, to a wait until any list shows items. Then it prints the tab labels and up to twenty
 * distinct texts of the first tab and renders the window. lists and texts walk the view tree for
 * RecyclerViews and for visible, non-blank text.
 */
package com.pellavia.www.company.fzzx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.www.company.fzzx.comm.view.LoadingActivity
import com.pellavia.www.company.fzzx.comm.view.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * README's start command: the backend stand-in, then the launcher as a device starts it; prints what
 * the home screen shows and saves it as app/target/home.png. Left out of the test run (app/pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val server = startServer()
        println("backend stand-in at ${server.url()}")
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // Advancing the main looper by the splash delay lets LoadingActivity start its next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LoadingActivity.SPLASH_MILLIS))
        // MainActivity is built from the intent LoadingActivity recorded, so it gets the same
        // extras.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(loading).nextStartedActivity).setup().visible()
        val root = controller.get().window.decorView
        // Waits up to 20 seconds for any list to hold items; a timeout is swallowed so the
        // printout still happens.
        runCatching { waitFor(20_000) { lists(root).any { (it.adapter?.itemCount ?: 0) > 0 } } }
        // One more second of looper time for work posted after the first items arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tabBar = controller.get().binding.tabBar
        println("home tabs: " + (0 until tabBar.childCount).joinToString(" | ") { texts(tabBar.getChildAt(it)).joinToString() })
        println("first tab shows:")
        texts(controller.get().binding.container).distinct().take(20).forEach { println("  $it") }
        // A relative path, so the file lands under the working directory of the run.
        val file = File("target/home.png")
        runCatching {
            // Measure and layout at exactly 1080 by 1920 match the bitmap size, so the drawing
            // fills it.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("home screen saved to ${file.absolutePath}")
        }.onFailure { println("no picture: native graphics unavailable here (${it.message})") }
        server.stop()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A hidden view and everything under it are skipped, and blank text views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
