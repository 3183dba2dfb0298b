package com.privovik.common.data.environment

import javax.inject.Qualifier

/** Names the String binding that holds the name of the environment a build starts with. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentKey
