/*
 * Stand-in for FullStory's build-time instrumentation hooks (com.fullstory.instrumentation.InstrumentInjector,
 * not served): nothing is recorded, so drawing, logging, HTTP and web views go on unchanged.
 */
package com.fullstory.instrumentation;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.net.URLConnection;

import okhttp3.OkHttpClient;

public final class InstrumentInjector {
    private InstrumentInjector() {
    }

    public static void init(Application application, Context base) {
    }

    /** False: the view draws itself as usual. */
    public static boolean isRecordingDispatchDraw(View view, Canvas canvas) {
        return false;
    }

    /** False: the child is drawn as usual. */
    public static boolean isRecordingDrawChild(ViewGroup parent, Canvas canvas, View child, long drawingTime) {
        return false;
    }

    public static void okhttp_addNetworkInterceptor(OkHttpClient.Builder builder) {
    }

    public static URLConnection urlconnection_wrapInstance(URLConnection connection) {
        return connection;
    }

    public static void trackWebView(WebView webView) {
    }

    public static int log_v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    public static int log_d(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    public static int log_e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
