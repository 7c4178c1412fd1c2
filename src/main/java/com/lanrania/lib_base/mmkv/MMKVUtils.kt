/*
 * Keeps booleans in MMKV's default store; get gives default for an absent key.
 */
package com.lanrania.lib_base.mmkv

import com.tencent.mmkv.MMKV

object MMKVUtils {
    fun get(key: String, default: Boolean) = MMKV.defaultMMKV().decodeBool(key, default)

    fun save(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
