package com.privovik.common.utils

/** A state the code holds impossible was reached; logged (Logger.logException), not thrown at users. */
class AssertionException(message: String) : RuntimeException(message)
