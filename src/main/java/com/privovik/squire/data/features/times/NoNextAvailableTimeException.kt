/*
 * The next-available-time lookup succeeded but found no free time.
 */
package com.privovik.squire.data.features.times

class NoNextAvailableTimeException : Exception("No next available time")
