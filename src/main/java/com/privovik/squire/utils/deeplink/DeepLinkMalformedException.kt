/*
 * Exception whose message carries the given deep link url.
 */
package com.privovik.squire.utils.deeplink

class DeepLinkMalformedException(url: String) : Exception("Malformed deep link: $url")
