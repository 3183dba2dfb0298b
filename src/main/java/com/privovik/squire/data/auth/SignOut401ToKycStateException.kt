/*
 * Internal marker exception; it adds no message, cause or members.
 */
package com.privovik.squire.data.auth

internal class SignOut401ToKycStateException : Exception()
