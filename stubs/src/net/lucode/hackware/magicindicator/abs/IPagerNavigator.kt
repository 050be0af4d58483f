// Stand-in for MagicIndicator's navigator interface (library not served by Maven).
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageSelected(position: Int)
}
