/*
 * Tab titles; data fixes the three tabs and their order.
 */
package com.lanrania.module_host.entity

data class TabInfoEntity(val title: String) {
    companion object {
        val data = listOf(TabInfoEntity("工具"), TabInfoEntity("指南针"), TabInfoEntity("我的"))
    }
}
