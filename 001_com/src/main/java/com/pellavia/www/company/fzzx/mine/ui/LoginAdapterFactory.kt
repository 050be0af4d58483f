/*
 * Singleton supplier that builds a new MineLoginAdapter on every invocation.
 */
package com.pellavia.www.company.fzzx.mine.ui

object LoginAdapterFactory : () -> MineLoginAdapter {
    override fun invoke(): MineLoginAdapter =
        MineLoginAdapter()
}
