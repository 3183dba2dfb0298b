package com.privovik.squire.data.repositories

/**
 * No signed-in customer (or one without an id) where a call needs one.
 */
class CustomerNotFoundException : Exception()
