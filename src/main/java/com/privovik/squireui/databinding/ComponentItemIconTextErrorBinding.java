package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b5.a_2;

public final class ComponentItemIconTextErrorBinding implements a_2 {
    /** Root container. */
    public final LinearLayout container;

    /** Error icon. */
    public final ImageView icon;

    /** Error message. */
    public final TextView errorText;

    /**
     * The icon comes first in the parameter list, but the container is the root that b() returns.
     */
    public ComponentItemIconTextErrorBinding(ImageView icon, LinearLayout container,
        TextView errorText) {
        this.container = container;
        this.icon = icon;
        this.errorText = errorText;
    }

    @Override
    public View b() {
        return container;
    }
}
