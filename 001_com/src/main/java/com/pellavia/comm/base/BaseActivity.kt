/*
 * Fixes the order of screen setup in onCreate: injection, binding inflation by reflection, content
 * view, lifecycle observer for video screens, system bars, back button, then initView and
 * initData. Toolbar helpers find views by id and do nothing where the layout has no toolbar. Bar
 * and title colors go through SkinHelper, so night variants apply.
 */
package com.pellavia.comm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.R
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.utils.Injector
import com.pellavia.comm.utils.VideoLifecycleObserver
import java.lang.reflect.ParameterizedType

/**
 * Inflates VB (the type argument of the concrete activity), runs injection, the immersion bar and
 * the common toolbar (layout_toolbar: back, title, menu image, divider), then initView and initData.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView and initData, so anything it sets is in place when they run.
        Injector.getInstance().inject(this)
        // The direct superclass must carry the binding class as its first type argument:
        // PlayerActivity : BaseActivity<ActPlayerBinding> yields ActPlayerBinding, while a
        // non-generic intermediate superclass makes this cast fail.
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean);
        // Boolean::class.java is the primitive boolean here, matching that signature, and the null
        // parent means nothing is attached.
        binding = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, null, false) as VB
        setContentView(binding.root)
        if (this is VideoLifecycleObserver) lifecycle.addObserver(this)
        initImmersionBar()
        findViewById<View>(R.id.toolbar_back_iv)?.setOnClickListener { onBackPressed() }
        initView()
        initData()
    }

    open fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
            .statusBarColorInt(getStatusBarColor())
            .navigationBarColorInt(getNavigationBarColor())
            .fitsSystemWindows(true)
        // Night skin: light status bar text; day skin: dark text, with 0.2 as the alpha argument.
        if (SkinHelper.isDarkFont()) bar.statusBarDarkFont(false) else bar.statusBarDarkFont(true, .2f)
        bar.init()
    }

    open fun getStatusBarColor(): Int = SkinHelper.getColor(R.color.statusPrimaryDark)

    fun getNavigationBarColor(): Int = SkinHelper.getColor(R.color.white)

    fun setToolBartTitle(@StringRes title: Int) = setToolBartTitle(getString(title))

    fun setToolBartTitle(title: String) {
        findViewById<TextView>(R.id.toolbar_title)?.text = title
    }

    fun setToolBartTitle(title: String, @ColorRes color: Int) {
        setToolBartTitle(title)
        findViewById<TextView>(R.id.toolbar_title)?.setTextColor(SkinHelper.getColor(color))
    }

    fun setToolBartMenuImage(menuImage: Boolean, onClick: () -> Unit) {
        findViewById<ImageView>(R.id.toolbar_menu_iv)?.apply {
            visibility = if (menuImage) View.VISIBLE else View.GONE
            setOnClickListener { onClick() }
        }
    }

    fun hideToolbarDivider() {
        findViewById<View>(R.id.toolbar_divider)?.visibility = View.GONE
    }
}
