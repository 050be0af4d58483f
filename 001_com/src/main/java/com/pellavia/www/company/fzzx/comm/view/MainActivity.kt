/*
 * Builds one tab per configured menu and switches their fragments in a single container with hide
 * and show. Hidden fragments are capped at STARTED, so only the shown fragment is resumed.
 * Fragments are created through TheRouter on first selection and cached by index, so current,
 * fragments and tabs all share menu indices. The activity also offers an update dialog from the
 * view model, forwards skin switches to themed fragments, and lets the shown fragment consume back
 * presses.
 */
package com.pellavia.www.company.fzzx.comm.view

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.pellavia.comm.base.BackPressListener
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.utils.MenuType
import com.pellavia.www.company.fzzx.R
import com.pellavia.www.company.fzzx.comm.vm.MainViewModel
import com.pellavia.www.company.fzzx.databinding.ActMainBinding
import com.pellavia.www.company.fzzx.databinding.ItemMainTabBinding
import com.therouter.TheRouter
import org.alee.component.skin.service.ISwitchThemeSkinObserver
import unnamed.AppConfig
import unnamed.Refreshable
import unnamed.ThemeAware

/**
 * Home: one tab a menu of config/main.json. A tab's fragment is made once by its route; tapping the
 * shown tab again refreshes it.
 */
class MainActivity : BaseActivity<ActMainBinding>(), ISwitchThemeSkinObserver {

    private val mModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    private val menus: List<HomeTabEntity> = AppConfig.instance.menus
    private val tabs = mutableListOf<ItemMainTabBinding>()
    /**
     * Each slot is null until its tab is first selected. A route that yields no fragment leaves
     * the slot null, and it is retried on each later selection.
     */
    private val fragments = arrayOfNulls<Fragment>(menus.size)
    /**
     * -1 means nothing is shown yet, so the first select(0) never takes the refresh path.
     */
    private var current = -1

    override fun initView() {
        menus.forEachIndexed { index, menu ->
            val tab = ItemMainTabBinding.inflate(LayoutInflater.from(this), binding.tabBar, true)
            tab.titleTv.text = menu.title
            tab.root.setOnClickListener { select(index) }
            tabs += tab
        }
        select(0)
        SkinHelper.addObserver(this)
    }

    override fun initData() {
        mModel.getUpdateAppLiveData.observeInActivity(this) { update ->
            MaterialDialog(this).show {
                title(text = getString(R.string.update_title, update.versionName))
                message(text = update.content)
                positiveButton(R.string.update_now) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.url))) }
                // A forced update gets no later button and cannot be cancelled, leaving only the
                // update action.
                if (!update.force) negativeButton(R.string.update_later)
                cancelable(!update.force)
            }
        }
        mModel.getUpdateApp()
    }

    /**
     * Type values 1 and 2 share the news route, with the menu id and button flag as extras. Any
     * type other than 1 to 4 falls through to the mine route.
     */
    private fun createFragment(menu: HomeTabEntity): Fragment? = when (menu.type) {
        MenuType.NEWS_TAB.value, MenuType.VIDEO.value -> TheRouter.build(NEWS_PATH).withString("ID", menu.id).withBoolean("BOOLEAN", menu.isShowBtns)
        MenuType.MEDIA.value -> TheRouter.build(MEDIA_PATH)
        // The menu link is appended, already encoded, as a path after the configured base URL's
        // own path. A null link is treated as empty.
        MenuType.LINK.value -> TheRouter.build(WEB_PATH).withString("URL", Uri.parse(AppConfig.instance.config.baseUrl).buildUpon().appendEncodedPath(menu.link ?: "").toString())
        else -> TheRouter.build(MINE_PATH)
    }.createFragment()

    fun select(index: Int) {
        if (index == current) {
            (fragments[index] as? Refreshable)?.onRefresh()
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The outgoing fragment is hidden and capped at STARTED, so it receives onPause while
        // staying attached.
        fragments.getOrNull(current)?.let { transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        val fragment = fragments[index] ?: createFragment(menus[index])?.also {
            fragments[index] = it
            transaction.add(binding.container.id, it)
        }
        fragment?.let { transaction.show(it).setMaxLifecycle(it, Lifecycle.State.RESUMED) }
        transaction.commitNow()
        current = index
        tabs.forEachIndexed { i, tab ->
            val menu = menus[i]
            val icon = if (i == index) menu.selectedIcon else menu.icon
            // Icons are drawable names from the config, resolved at runtime; an unknown name
            // resolves to id 0.
            tab.iconIv.setImageResource(resources.getIdentifier(icon, "drawable", packageName))
            tab.titleTv.setTextColor(SkinHelper.getColor(if (i == index) R.color.tab_text_select else R.color.tab_text_normal))
        }
    }

    override fun onThemeSkinSwitch() {
        fragments.forEach { (it as? ThemeAware)?.onTheme() }
    }

    override fun onBackPressed() {
        // Falls back to the default back handling when the shown fragment is not a
        // BackPressListener or does not consume the press.
        if ((fragments.getOrNull(current) as? BackPressListener)?.onBackPressed() != true) super.onBackPressed()
    }

    override fun onDestroy() {
        SkinHelper.removeObserver(this)
        super.onDestroy()
    }

    companion object {
        const val NEWS_PATH = "/news/newsIndex"
        const val MEDIA_PATH = "/media/mediaIndex"
        const val WEB_PATH = "/news/web"
        const val MINE_PATH = "/mine/mineIndex"
    }
}
