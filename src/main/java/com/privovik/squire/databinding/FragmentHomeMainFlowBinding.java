/*
 * Binds the fragment_home_main_flow layout. It holds a SideMenuLayout drawer, buttons that open
 * and close a menu, a sign-in button, an avatar image, a name text, and menu entries for privacy,
 * support, profile, sign-out, appointments, credit cards and terms. inflate produces the view
 * tree, and bind resolves the thirteen children by id in declaration order before building one
 * immutable holder around the FrameLayout root. If any child id is absent, bind throws a
 * NullPointerException naming it, so a holder never carries a null field.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.privovik.squireui.widgets.SideMenuLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_home_main_flow.xml. */
public final class FragmentHomeMainFlowBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast requires the layout's top element to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom SideMenuLayout, so callers get its own methods through this field without
   * casting.
   */
  @NonNull
  public final SideMenuLayout drawer;

  @NonNull
  public final MaterialButton menuButton;

  @NonNull
  public final MaterialButton closeMenuButton;

  /**
   * Plain View, like menuSupport, menuProfile, menuSignOut, menuAppointments, menuCreditCards and
   * menuTerms; only View methods apply to these entries without a cast.
   */
  @NonNull
  public final View menuPrivacy;

  @NonNull
  public final View menuSupport;

  @NonNull
  public final View menuProfile;

  /**
   * The only image and text views among the menu entries; their exact types let callers set an
   * image or text directly.
   */
  @NonNull
  public final ImageView menuAvatar;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final View menuSignOut;

  @NonNull
  public final View menuAppointments;

  @NonNull
  public final View menuCreditCards;

  @NonNull
  public final View menuTerms;

  @NonNull
  public final MaterialButton signInButton;

  public FragmentHomeMainFlowBinding(@NonNull FrameLayout rootView, @NonNull SideMenuLayout drawer, @NonNull MaterialButton menuButton, @NonNull MaterialButton closeMenuButton, @NonNull View menuPrivacy, @NonNull View menuSupport, @NonNull View menuProfile, @NonNull ImageView menuAvatar, @NonNull TextView menuName, @NonNull View menuSignOut, @NonNull View menuAppointments, @NonNull View menuCreditCards, @NonNull View menuTerms, @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.menuButton = menuButton;
    this.closeMenuButton = closeMenuButton;
    this.menuPrivacy = menuPrivacy;
    this.menuSupport = menuSupport;
    this.menuProfile = menuProfile;
    this.menuAvatar = menuAvatar;
    this.menuName = menuName;
    this.menuSignOut = menuSignOut;
    this.menuAppointments = menuAppointments;
    this.menuCreditCards = menuCreditCards;
    this.menuTerms = menuTerms;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root is detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_home_main_flow, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainFlowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it naming the first view that
    // could not be found.
    missingId: {
      id = R.id.drawer;
      // drawer is checked first, so a layout without it fails before any other view is looked up;
      // findChildViewById searches below rootView, not rootView itself.
      SideMenuLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.menuButton;
      MaterialButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.closeMenuButton;
      MaterialButton closeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuButton == null) {
        break missingId;
      }

      // The resource ids menu_privacy and menu_support are snake_case while the fields are
      // camelCase; renaming an id in the layout also means changing the R.id reference here.
      id = R.id.menu_privacy;
      View menuPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_support;
      View menuSupport = ViewBindings.findChildViewById(rootView, id);
      if (menuSupport == null) {
        break missingId;
      }

      id = R.id.menuProfile;
      View menuProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuProfile == null) {
        break missingId;
      }

      id = R.id.menuAvatar;
      ImageView menuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (menuAvatar == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menuSignOut;
      View menuSignOut = ViewBindings.findChildViewById(rootView, id);
      if (menuSignOut == null) {
        break missingId;
      }

      id = R.id.menuAppointments;
      View menuAppointments = ViewBindings.findChildViewById(rootView, id);
      if (menuAppointments == null) {
        break missingId;
      }

      id = R.id.menuCreditCards;
      View menuCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (menuCreditCards == null) {
        break missingId;
      }

      id = R.id.menuTerms;
      View menuTerms = ViewBindings.findChildViewById(rootView, id);
      if (menuTerms == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentHomeMainFlowBinding((FrameLayout) rootView, drawer, menuButton, closeMenuButton, menuPrivacy, menuSupport, menuProfile, menuAvatar, menuName, menuSignOut, menuAppointments, menuCreditCards, menuTerms, signInButton);
    }
    // With drawer through menuName all found and menuSignOut missing, id holds R.id.menuSignOut,
    // so the message names that id and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
