/*
 * Loads the home tab menu and the app settings from two JSON assets and keeps them in one shared
 * instance. The constructor reads config/main.json into menus and config/config.json into config.
 * When either text is missing or fails to parse, it falls back to the built-in five tabs or an
 * empty ConfigSettingEntity. The companion object also exposes a debug flag read from the app's
 * ApplicationInfo flags, and a city property whose reads and writes go to CityManager.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import com.pellavia.comm.entity.ConfigSettingEntity
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.comm.utils.MenuType
import java.io.File

class AppConfig {
    /**
     * Either the tabs parsed from main.json, with missing ids filled in, or defaultMenus.
     */
    val menus: List<HomeTabEntity>
    /**
     * Either the settings parsed from config.json or a ConfigSettingEntity built with its
     * no-argument constructor.
     */
    val config: ConfigSettingEntity

    companion object {
        private const val CONFIG_PATH = "config";

        private val CONFIG_MENU_PATH = CONFIG_PATH + File.separator + "main.json";
        private val CONFIG_SETTING_PATH = CONFIG_PATH + File.separator + "config.json";

        val instance: AppConfig
            get() = SingletonHolder.INSTANCE;

        /**
         * Fallback tabs. The news and video tabs both use type NEWS_TAB and differ only by id,
         * "160" and "161", the same ids the constructor fills in for parsed tabs that have none.
         */
        private val defaultMenus: MutableList<HomeTabEntity> = mutableListOf(
            HomeTabEntity(
                "ic_news",
                "160",
                null,
                "ic_news_se",
                "新闻",
                MenuType.NEWS_TAB.value,
                null,
                0,
                isShowPic = true,
                isShowBtns = true
            ),
            HomeTabEntity(
                "ic_main_video",
                "161",
                null,
                "ic_main_video_se",
                "视频",
                MenuType.NEWS_TAB.value,
                null,
                0,
                isShowPic = false,
                isShowBtns = false
            ),
            HomeTabEntity(
                "ic_quanmeiti",
                null,
                null,
                "ic_quanmeiti_se",
                "融媒",
                MenuType.MEDIA.value,
                null,
                0,
                isShowPic = false,
                isShowBtns = false
            ),
            HomeTabEntity(
                "ic_bianming",
                null,
                null,
                "ic_bianming_se",
                "便民",
                MenuType.LINK.value,
                "bianming",
                0,
                isShowPic = false,
                isShowBtns = false
            ),
            HomeTabEntity(
                "ic_mine",
                null,
                null,
                "ic_mine_se",
                "我的",
                MenuType.MINE.value,
                null,
                0,
                isShowPic = false,
                isShowBtns = false
            )
        )

        /**
         * Debug build: the app is debuggable.
         */
        val debug: Boolean
            get() = Utils.getApp().applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0

        /**
         * The city the user chose (kept by CityManager).
         */
        var city: String
            get() = CityManager.getCity()
            set(value) = CityManager.setCity(value)

        /**
         * JVM class initialization runs AppConfig's constructor once, when instance is first read,
         * so both assets are read on that caller's thread.
         */
        private object SingletonHolder {
            val INSTANCE = AppConfig()
        }
    }

    init {
        val menuStr: String? = ResourceUtils.readAssets2String(CONFIG_MENU_PATH);
        // Text that fails the isNullorEmpty check skips parsing and goes straight to defaultMenus.
        menus = if (!menuStr.isNullorEmpty()) {
            try {
                // onEach changes the parsed entries in place and returns the same list, so the
                // filled-in ids end up in menus.
                GsonUtils.fromJson<List<HomeTabEntity>>(
                    menuStr,
                    GsonUtils.getListType(HomeTabEntity::class.java)
                ).onEach {
                    // Only entries without an id get one, chosen by type. NEWS_TAB gets "160" and
                    // VIDEO gets "161". An entry of any other type with an empty id keeps it.
                    if (it.id.isNullorEmpty()) {
                        when (it.type) {
                            MenuType.NEWS_TAB.value -> {
                                it.id = "160";
                            }
                            MenuType.VIDEO.value -> {
                                it.id = "161";
                            }
                        }
                    }
                };
            } catch (e: Exception) {
                // Any exception thrown while parsing or filling ids drops the whole file and uses
                // the built-in tabs.
                defaultMenus;
            }
        } else {
            defaultMenus;
        }

        val configStr = ResourceUtils.readAssets2String(CONFIG_SETTING_PATH);

        // This follows the same fallback rule as menus, but with no per-field fix-ups.
        config = if (!configStr.isNullorEmpty()) {
            try {
                GsonUtils.fromJson(configStr, ConfigSettingEntity::class.java);
            } catch (e: java.lang.Exception) {
                ConfigSettingEntity();
            }
        } else {
            ConfigSettingEntity()
        }
    }
}
