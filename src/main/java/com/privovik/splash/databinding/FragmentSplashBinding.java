/*
 * Holds direct references to the views of the fragment_splash layout. bind looks up 22 child views
 * by id under a FrameLayout root, and the inflate methods inflate the layout and hand its root to
 * bind. The lookup stops at the first id with no view and throws a NullPointerException naming
 * that id's resource. As a result, a layout that drops or renames one of these ids fails at bind
 * time, not at first use of the field.
 */
package com.privovik.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.images.AnimatableImageView;
import android.widget.LinearLayout;

/** View binding of res/layout/fragment_splash.xml. */
public final class FragmentSplashBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind fills it by casting the view it receives to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageButton;

  @NonNull
  public final TextView message;

  /**
   * splashLinesForeground, updateLater and bounds are typed as plain View. Whatever class the
   * layout gives them, only View members are reachable through these fields without a cast.
   */
  @NonNull
  public final View splashLinesForeground;

  @NonNull
  public final android.widget.ImageView splashedContentView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * lines and splashLines are both Lottie animation views, bound from two different ids.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lines;

  /**
   * retry is the only MaterialButton here. button and messageButton are held as TextView.
   */
  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView version;

  @NonNull
  public final FrameLayout versionContainer;

  @NonNull
  public final View updateLater;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView splashLines;

  @NonNull
  public final AnimatableImageView splashSquireLogo;

  @NonNull
  public final View bounds;

  @NonNull
  public final TextView button;


  /**
   * Declared with the full android.widget.ImageView name, which is the same type as the imported
   * ImageView used for splashLogo.
   */
  @NonNull

  public final android.widget.ImageView topHalf;



  @NonNull


  public final android.widget.ImageView bottomHalf;




  @NonNull



  public final android.widget.ImageView splashBullet;

  @NonNull
  public final TextView flavor;

  @NonNull
  public final LinearLayout splashContainer;

  /**
   * Stores each view as given and checks nothing itself. The non-null promise on the fields rests
   * on bind, which only calls this after every lookup found its view.
   */
  public FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout messageContainer, @NonNull TextView messageText, @NonNull TextView messageButton, @NonNull TextView message, @NonNull View splashLinesForeground, @NonNull android.widget.ImageView splashedContentView, @NonNull FrameLayout bottomContainer, @NonNull com.airbnb.lottie.LottieAnimationView lines, @NonNull MaterialButton retry, @NonNull ImageView splashLogo, @NonNull TextView version, @NonNull FrameLayout versionContainer, @NonNull View updateLater, @NonNull com.airbnb.lottie.LottieAnimationView splashLines, @NonNull AnimatableImageView splashSquireLogo, @NonNull View bounds, @NonNull TextView button, @NonNull android.widget.ImageView topHalf, @NonNull android.widget.ImageView bottomHalf, @NonNull android.widget.ImageView splashBullet, @NonNull TextView flavor, @NonNull LinearLayout splashContainer) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.messageButton = messageButton;
    this.message = message;
    this.splashLinesForeground = splashLinesForeground;
    this.splashedContentView = splashedContentView;
    this.bottomContainer = bottomContainer;
    this.lines = lines;
    this.retry = retry;
    this.splashLogo = splashLogo;
    this.version = version;
    this.versionContainer = versionContainer;
    this.updateLater = updateLater;
    this.splashLines = splashLines;
    this.splashSquireLogo = splashSquireLogo;
    this.bounds = bounds;
    this.button = button;
    this.topHalf = topHalf;
    this.bottomHalf = bottomHalf;
    this.splashBullet = splashBullet;
    this.flavor = flavor;
    this.splashContainer = splashContainer;
  }

  /**
   * Returns the FrameLayout that bind received, which is the view the inflate methods inflated.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToParent false, so the parent's layout params still apply
   * to the root. The root is added by hand afterwards only when attachToParent is true, which then
   * needs a non-null parent for the direct addView call.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id holds the id being looked up at each step, so after a break it names the view that was
    // not found.
    int id;
    // Labeled block: any absent view breaks out of it to the throw below. Only a pass through all
    // 22 lookups reaches the return inside it.
    missingId: {
      // The order of these lookups decides which id the exception names when several are absent:
      // the first one in this sequence.
      id = R.id.messageContainer;
      // findChildViewById searches below the root and gives null when no view has the id. If the
      // layout gives the id a view of another class, this assignment throws ClassCastException
      // instead.
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageButton;
      TextView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.splashLinesForeground;
      View splashLinesForeground = ViewBindings.findChildViewById(rootView, id);
      if (splashLinesForeground == null) {
        break missingId;
      }

      id = R.id.splashedContentView;
      android.widget.ImageView splashedContentView = ViewBindings.findChildViewById(rootView, id);
      if (splashedContentView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.lines;
      com.airbnb.lottie.LottieAnimationView lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionContainer;
      FrameLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      id = R.id.updateLater;
      View updateLater = ViewBindings.findChildViewById(rootView, id);
      if (updateLater == null) {
        break missingId;
      }

      id = R.id.splashLines;
      com.airbnb.lottie.LottieAnimationView splashLines = ViewBindings.findChildViewById(rootView, id);
      if (splashLines == null) {
        break missingId;
      }

      id = R.id.splashSquireLogo;
      AnimatableImageView splashSquireLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashSquireLogo == null) {
        break missingId;
      }

      id = R.id.bounds;
      View bounds = ViewBindings.findChildViewById(rootView, id);
      if (bounds == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.topHalf;

      android.widget.ImageView topHalf = ViewBindings.findChildViewById(rootView, id);

      if (topHalf == null) {

        break missingId;

      }

      id = R.id.bottomHalf;

      android.widget.ImageView bottomHalf = ViewBindings.findChildViewById(rootView, id);

      if (bottomHalf == null) {

        break missingId;

      }

      id = R.id.splashBullet;

      android.widget.ImageView splashBullet = ViewBindings.findChildViewById(rootView, id);

      if (splashBullet == null) {

        break missingId;

      }

      id = R.id.flavor;

      TextView flavor = ViewBindings.findChildViewById(rootView, id);

      if (flavor == null) {

        break missingId;

      }


      id = R.id.splashContainer;


      LinearLayout splashContainer = ViewBindings.findChildViewById(rootView, id);


      if (splashContainer == null) {


        break missingId;


      }



      // The root is cast to FrameLayout only here, so a layout whose root is another class fails
      // after all children were found.
      return new FragmentSplashBinding((FrameLayout) rootView, messageContainer, messageText, messageButton, message, splashLinesForeground, splashedContentView, bottomContainer, lines, retry, splashLogo, version, versionContainer, updateLater, splashLines, splashSquireLogo, bounds, button, topHalf, bottomHalf, splashBullet, flavor, splashContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
