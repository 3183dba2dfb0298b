/*
 * Collects the views of the main flow layout into one object with a fixed set of final fields.
 * inflate builds the layout and hands its root to bind. bind looks up nine required children by id
 * in a fixed order and either returns a binding holding them or throws when one is absent. The
 * navigation drawer child is wrapped in its own MainNavigationDrawerBinding rather than kept as a
 * plain View.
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
import com.google.android.material.appbar.AppBarLayout;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_main_flow.xml. */
public final class RibMainFlowBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind fills it by casting the root it was
   * given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View content;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding for the drawer child, so the drawer's own views are reached through that
   * binding's fields rather than by id.
   */
  @NonNull
  public final MainNavigationDrawerBinding navigationDrawer;

  @NonNull
  public final View formatString;

  @NonNull
  public final TextView buttonSignIn;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final View mainHeader;

  @NonNull
  public final View buttonMenu;

  @NonNull
  public final FrameLayout mainFlowContainer;

  /**
   * Stores each argument as given, with no checks; going through bind is what ensures every
   * argument was actually found.
   */
  public RibMainFlowBinding(@NonNull FrameLayout rootView, @NonNull View content, @NonNull AppBarLayout appBar, @NonNull MainNavigationDrawerBinding navigationDrawer, @NonNull View formatString, @NonNull TextView buttonSignIn, @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout, @NonNull View mainHeader, @NonNull View buttonMenu, @NonNull FrameLayout mainFlowContainer) {
    this.rootView = rootView;
    this.content = content;
    this.appBar = appBar;
    this.navigationDrawer = navigationDrawer;
    this.formatString = formatString;
    this.buttonSignIn = buttonSignIn;
    this.drawerLayout = drawerLayout;
    this.mainHeader = mainHeader;
    this.buttonMenu = buttonMenu;
    this.mainFlowContainer = mainFlowContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params from XML are not resolved against any container
   * and the root stays detached.
   */
  @NonNull
  public static RibMainFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibMainFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.rib_main_flow, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibMainFlowBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails id still holds the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path;
    // only a run where every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.appBar;
      // findChildViewById is generic, so its result is cast to AppBarLayout at this assignment; a
      // view of another type under this id raises ClassCastException here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.navigationDrawer;
      View navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }
      // The drawer view is bound at this point, before formatString and the later ids are looked
      // up.
      MainNavigationDrawerBinding binding_navigationDrawer = MainNavigationDrawerBinding.bind(navigationDrawer);

      id = R.id.formatString;
      View formatString = ViewBindings.findChildViewById(rootView, id);
      if (formatString == null) {
        break missingId;
      }

      id = R.id.buttonSignIn;
      TextView buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      androidx.drawerlayout.widget.DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.mainHeader;
      View mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      View buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.mainFlowContainer;
      FrameLayout mainFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFlowContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new RibMainFlowBinding((FrameLayout) rootView, content, appBar, binding_navigationDrawer, formatString, buttonSignIn, drawerLayout, mainHeader, buttonMenu, mainFlowContainer);
    }
    // Only the first missing id in lookup order is reported: if appBar and buttonSignIn are both
    // absent, the block stops at appBar and the message ends in id/appBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
