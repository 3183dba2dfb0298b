/*
 * Extension that wraps the receiver string in Text.PlainText.
 */
package com.privovik.resources

fun String.plainText() = Text.PlainText(this)
