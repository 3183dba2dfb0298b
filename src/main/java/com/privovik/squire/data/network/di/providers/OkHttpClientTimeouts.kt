/*
 * Default timeouts: reads wait two minutes and connects wait twenty seconds, while a zero write
 * timeout means none.
 */
package com.privovik.squire.data.network.di.providers

import java.time.Duration

data class OkHttpClientTimeouts(
    val readTimeout: Duration = Duration.ofMinutes(2L),
    val writeTimeout: Duration = Duration.ofSeconds(0L),
    val connectTimeout: Duration = Duration.ofSeconds(20L)
)
