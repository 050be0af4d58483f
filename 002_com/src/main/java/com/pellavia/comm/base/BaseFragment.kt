/*
 * Base fragment that inflates its view binding by reflection, applies a shared ImmersionBar style
 * and wires optional video and skin observers. onCreateView runs the injector, then inflates the
 * binding. onViewCreated then calls init on the bar proxy, initView and initData in that order,
 * registering the observers between these calls. The binding is only valid between onCreateView
 * and onDestroyView, where it is cleared and the skin observer removed. Back presses are passed on
 * only while the bar proxy reports its UI visible.
 */
package com.pellavia.comm.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.R
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.utils.BackPressHandler
import com.pellavia.comm.utils.BarProxy
import com.pellavia.comm.utils.Injector
import com.pellavia.comm.utils.LoadingProxy
import com.pellavia.comm.utils.VideoLifecycleObserver
import java.lang.reflect.ParameterizedType

@Suppress(
    "UNCHECKED_CAST",
    "LeakingThis"
)
abstract class BaseFragment<VB : ViewBinding> : Fragment(),
    LazyLoadListener, BackPressListener {
    private var _binding: VB? = null

    private fun initBinding(container: ViewGroup?): View {
        // 得到parent的Type
        val type = javaClass.genericSuperclass
        // Takes the first type argument of the direct superclass, so a subclass must extend
        // BaseFragment<SomeBinding> directly; an extra generic layer in between makes this cast
        // fail.
        val aClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val method = aClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // Calls the generated static inflate with attachToParent false, because the fragment
        // manager adds the returned root itself.
        _binding = method.invoke(null, layoutInflater, container, false) as VB
        return _binding!!.root
    }

    /**
     * 授权沉浸式
     */
    val mBarProxy: BarProxy by lazy { BarProxy() }

    /**
     * 加载条操作
     */
    val loadingProxy: LoadingProxy by lazy {
        LoadingProxy(requireContext())
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * outside that span.
     */
    val binding: VB
        get() = _binding!!

    abstract fun initView()

    abstract fun initData()

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    /**
     * 解决沉浸式后adjustResize失效问题
     */
    open fun immersionBarKeyboardEnable(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        val statusBarColor: Int = SkinHelper.getColor(R.color.statusPrimaryDark)
        val navBarColor: Int = SkinHelper.getColor(R.color.white)
        //设置共同沉浸式样式
        val bar = ImmersionBar.with(this)
        bar.keyboardEnable(immersionBarKeyboardEnable())
        bar.statusBarColorInt(statusBarColor)
        bar.navigationBarColorInt(navBarColor)
        if (SkinHelper.isDarkFont()) {
            bar.statusBarDarkFont(false)
        } else {
            bar.statusBarDarkFont(true, .2f)
        }
        val statusBarView = binding.root.findViewById<View>(R.id.status_bar_view)
        // With a status_bar_view in the layout it becomes the bar's spacer; when none exists,
        // result stays null and fitsSystemWindows pads the root instead.
        val result: ImmersionBar? = statusBarView?.let {
            bar.statusBarView(it)
        }
        if (result == null) {
            bar.fitsSystemWindows(true)
        }
        bar.init()
    }

    override fun onBackPressed(): Boolean {
        if (mBarProxy.isUIVisible) {
            return BackPressHandler.handleBackPress(this)
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBarProxy.onConfigurationChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Injector.getInstance().inject(this)
        return initBinding(container)
    }

    override fun onDestroyView() {
        _binding = null
        if (this is SkinSwitchable) {
            SkinHelper.removeObserver(this)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBarProxy.init(this)
        //视频播放
        if (this is VideoLifecycleObserver) {
            lifecycle.addObserver(this)
        }
        initView()
        //主题更换
        if (this is SkinSwitchable) {
            SkinHelper.addObserver(this)
        }
        // Runs after initView and skin registration, so data can be bound to views that already
        // exist.
        initData()
    }


    override fun onVisible() {}

    override fun lazyData() {

    }

    override fun onInvisible() {}

    fun startActivity(clazz: Class<*>, params: Bundle) {
        // Returns without starting anything when the fragment is not attached to a context.
        val intent = Intent(context ?: return, clazz)
        intent.putExtras(params)
        context?.startActivity(intent)
    }

    fun startActivity(clazz: Class<*>) {
        context?.startActivity(Intent(context, clazz))
    }


}
