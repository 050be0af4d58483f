// Stand-in for the skin library's observer interface (library not served by Maven).
package org.alee.component.skin.service

interface ISwitchThemeSkinObserver {
    /** Called after the day/night skin changed. */
    fun onThemeSkinSwitch()
}
