package com.lanrania.module_host.entity

data class TabInfoEntity(val title: String) {
    companion object {
        /** The main tabs, in the order of MainActivity's fragments. */
        val data = listOf(TabInfoEntity("工具"), TabInfoEntity("指南针"), TabInfoEntity("我的"))
    }
}
