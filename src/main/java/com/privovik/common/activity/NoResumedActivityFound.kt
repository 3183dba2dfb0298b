package com.privovik.common.activity

/**
 * Marker exception built when no activity is cached, so that case reaches the reporting calls with
 * a stack trace.
 */
internal class NoResumedActivityFound : Exception()
