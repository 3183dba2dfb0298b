/*
 * Exception whose message carries the given deep link url.
 */
package com.privovik.squire.utils.deeplink

class UnknownDeepLinkException(url: String) : Exception("Unknown deep link: $url")
