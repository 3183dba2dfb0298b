package com.privovik.squireui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WidgetTopNotificationBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        // getRoot always returns null here, so callers of this binding never get a root view from
        // it.
        return null;
    }
}
