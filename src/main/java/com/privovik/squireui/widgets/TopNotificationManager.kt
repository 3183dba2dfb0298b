/*
 * Declares an empty interface with no members, so implementing it requires nothing.
 */
package com.privovik.squireui.widgets

interface TopNotificationManager
