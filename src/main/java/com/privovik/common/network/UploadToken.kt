package com.privovik.common.network

// Names one upload: the tag of the UploadTag its request carries.
data class UploadToken(val tag: String)
