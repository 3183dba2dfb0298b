/*
 * Pairs a required photo URL with its required thumbnail URL.
 */
package com.privovik.squire.data.features.common.storage

data class PhotoEmbeddedEntity(
  @JvmField val url: String,
  @JvmField val thumbnailUrl: String
)
