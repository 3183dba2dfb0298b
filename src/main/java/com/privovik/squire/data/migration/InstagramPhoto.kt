/*
 * Instagram photo links, caption and creation time, all overridable by subclasses.
 */
package com.privovik.squire.data.migration

import java.util.Date

open class InstagramPhoto {
    open var displayUrl = ""
    open var thumbnailUrl = ""
    open var caption = ""
    open var createdAt = Date()
}
