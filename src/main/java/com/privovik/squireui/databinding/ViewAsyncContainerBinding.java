/*
 * Binds a layout whose root view is an AsyncViewStub, which getRoot returns typed; no children are
 * bound. The inflate overloads build the view, optionally attach it to parent, and pass it to
 * bind.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.privovik.squireui.widgets.async.AsyncViewStub;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/view_async_container.xml. */
public final class ViewAsyncContainerBinding implements ViewBinding {
  @NonNull
  private final AsyncViewStub rootView;

  public ViewAsyncContainerBinding(@NonNull AsyncViewStub rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AsyncViewStub getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAsyncContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAsyncContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_async_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAsyncContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be an AsyncViewStub; any other view type fails this cast.
    return new ViewAsyncContainerBinding((AsyncViewStub) rootView);
  }
}
