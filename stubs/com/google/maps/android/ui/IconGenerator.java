/*
 * Stand-in for android-maps-utils' marker icon maker (com.google.maps.android.ui.IconGenerator; see ClusterItem):
 * draws its content view, with the text put in its text view, on its background into a bitmap.
 */
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IconGenerator {
    private final Context context;
    private final FrameLayout container;
    private View contentView;
    private TextView textView;

    /**
     * The container starts empty in this stub, so until setContentView is called, makeIcon drops
     * its text and draws a 1×1 bitmap. android-maps-utils starts with a text bubble layout and a
     * bubble background.
     */
    public IconGenerator(Context context) {
        this.context = context;
        this.container = new FrameLayout(context);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        container.addView(contentView);
        this.contentView = contentView;
        this.textView = findTextView(contentView);
    }

    public void setTextAppearance(int resId) {
        if (textView != null) {
            textView.setTextAppearance(resId);
        }
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        if (contentView != null) {
            contentView.setPadding(left, top, right, bottom);
        }
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    public Bitmap makeIcon() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
