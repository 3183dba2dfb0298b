/*
 * Binds the header layout, whose root is a SquireShimmerLayout holding a title and a subtitle
 * TextView. bind looks up both children by id and fails fast with the resource name of the first
 * one missing. The inflate overloads inflate, optionally attach, then call bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ComponentItemHeaderBinding implements ViewBinding {
  /** The headline's content container. */
  public final SquireShimmerLayout shimmerLayout;

  /** The headline's title text. */
  public final TextView title;

  /** The headline's subtitle text. */
  public final TextView subtitle;

  public ComponentItemHeaderBinding(SquireShimmerLayout shimmerLayout,
      TextView title, TextView subtitle) {
    this.shimmerLayout = shimmerLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return shimmerLayout;
  }

    public static ComponentItemHeaderBinding bind(View rootView) {
        // id keeps the last id looked up, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Example: if title is found but subtitle is not, id is now R.id.subtitle and the
            // exception message ends with its resource name, id/subtitle.
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a root of any other type throws
            // ClassCastException.
            return new ComponentItemHeaderBinding((SquireShimmerLayout) rootView, title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ComponentItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
