/*
 * Gives typed access to the four views of the web viewer layout: two text views, a WebView and a
 * close view. Both inflate overloads end in bind. bind looks up each view by id in turn and either
 * returns a binding holding all four or throws NullPointerException with the name of the first id
 * it cannot find.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_web_viewer.xml. */
public final class RibWebViewerBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView getContext;

  @NonNull
  public final TextView title;

  @NonNull
  public final android.webkit.WebView content;

  @NonNull
  public final View buttonClose;

  public RibWebViewerBinding(@NonNull FrameLayout rootView, @NonNull TextView getContext, @NonNull TextView title, @NonNull android.webkit.WebView content, @NonNull View buttonClose) {
    this.rootView = rootView;
    this.getContext = getContext;
    this.title = title;
    this.content = content;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibWebViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibWebViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. When attachToParent is set, the root is added with
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rib_web_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibWebViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id whose view could not be
    // found.
    missingId: {
      id = R.id.getContext;
      TextView getContext = ViewBindings.findChildViewById(rootView, id);
      if (getContext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      android.webkit.WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the root of the layout is some other
      // view type.
      return new RibWebViewerBinding((FrameLayout) rootView, getContext, title, content, buttonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
