/*
 * Stand-in for Datadog's OkHttp event listener (com.datadog.android.DatadogEventListener, dd-sdk-android-okhttp
 * 1.x, not served): times nothing; its factory gives OkHttp's no-op listener for each call.
 */
package com.datadog.android

import okhttp3.Call
import okhttp3.EventListener

class DatadogEventListener private constructor() : EventListener() {

    class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = EventListener.NONE
    }
}
