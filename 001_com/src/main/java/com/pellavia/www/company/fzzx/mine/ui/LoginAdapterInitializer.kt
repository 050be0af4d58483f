/*
 * Factory object that returns a new MineLoginAdapter on every invocation.
 */
package com.pellavia.www.company.fzzx.mine.ui

object LoginAdapterInitializer : () -> MineLoginAdapter {
    override fun invoke(): MineLoginAdapter {
        return MineLoginAdapter()
    }
}
