/*
 * Interface for reading boolean and long configuration values by key.
 */
package com.privovik.common.remoteconfig

interface ConfigProvider {
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
}
