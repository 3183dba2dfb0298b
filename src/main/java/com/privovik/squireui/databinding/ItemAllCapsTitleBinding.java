/*
 * Binds a layout whose only view is a TextView, exposed as titleText and as the root. bind checks
 * for null and casts, and the inflate overloads inflate, attach if asked and call bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemAllCapsTitleBinding implements ViewBinding {
  /** Title text view. */
  public final TextView titleText;

  public ItemAllCapsTitleBinding(TextView titleText) {
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return titleText;
  }

    public static ItemAllCapsTitleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here means the layout root is not a TextView.
        return new ItemAllCapsTitleBinding((TextView) rootView);
    }

    public static ItemAllCapsTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAllCapsTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false, so the parent only provides layout params.
        View root = inflater.inflate(R.layout.item_all_caps_title, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
