/*
 * Declares an empty class with no members, constructor parameters or declared supertype.
 */
package com.privovik.squire.data.auth

class FirebaseMessagingHelper
