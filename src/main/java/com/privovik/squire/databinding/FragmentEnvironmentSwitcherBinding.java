/*
 * Binds the environment switcher layout, whose only looked-up child is a RadioGroup. bind throws a
 * NullPointerException naming the id if that group is absent.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.RadioGroup;

/** View binding of res/layout/fragment_environment_switcher.xml. */
public final class FragmentEnvironmentSwitcherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The RadioGroup is held by reference; this binding neither reads nor changes its checked state.
   */
  @NonNull
  public final RadioGroup environments;

  public FragmentEnvironmentSwitcherBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup environments) {
    this.rootView = rootView;
    this.environments = environments;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent with addView only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_environment_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the error can report is environments.
    missingId: {
      id = R.id.environments;
      RadioGroup environments = ViewBindings.findChildViewById(rootView, id);
      if (environments == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of another type throws ClassCastException
      // even when environments is found.
      return new FragmentEnvironmentSwitcherBinding((FrameLayout) rootView, environments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
