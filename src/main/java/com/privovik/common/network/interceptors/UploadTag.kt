/*
 * Carries an upload id as a request tag, which is looked up by this class type.
 */
package com.privovik.common.network.interceptors

class UploadTag(val tag: String)
