/*
 * Binds the booking map layout, which holds the map view, the snapshot images and containers, the
 * search-this-area controls, the location info and a toolbar. inflate builds the view tree and
 * passes it to bind. bind looks up sixteen child views one by one under the FrameLayout root and
 * constructs the binding only when all are found. The first id that is absent ends the lookup, and
 * a NullPointerException carrying its resource name is thrown. The binding holds plain references
 * and forwards no lifecycle or click events itself.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.CircleIconButton;

/** View binding of res/layout/fragment_booking_map.xml. */
public final class FragmentBookingMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton close;

  /**
   * searchThisArea is a FrameLayout found by its own id. containerSearchThisArea,
   * searchThisAreaProgress and searchThisAreaText are separate lookups, so this binding does not
   * fix which of them contains which.
   */
  @NonNull
  public final FrameLayout searchThisArea;

  @NonNull
  public final CircleIconButton myLocation;

  /**
   * mapSnapshotImage, expandedSnapshotView and mapSnapshotImageView are three distinct ImageViews
   * found by three ids. Code using them must choose by field, since the type does not tell them
   * apart.
   */
  @NonNull
  public final ImageView mapSnapshotImage;

  /**
   * The Maps SDK MapView is only referenced here. Nothing in this binding forwards lifecycle calls
   * to it, so its owner has to do that.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView googleMapView;

  @NonNull
  public final TextView locationInfo;

  @NonNull
  public final ProgressBar searchThisAreaProgress;

  @NonNull
  public final TextView searchThisAreaText;

  /**
   * containerSearchThisArea, locationInfoHolder and mapVisibleArea are typed as plain View, so
   * only View methods are available on them without a cast.
   */
  @NonNull
  public final View containerSearchThisArea;

  @NonNull
  public final View locationInfoHolder;

  @NonNull
  public final Toolbar toolbar;


  @NonNull

  public final android.widget.ImageView expandedSnapshotView;



  /**
   * mapSnapshotContainer and contentContainer are FrameLayouts like searchThisArea, each bound to
   * its own id.
   */
  @NonNull


  public final android.widget.FrameLayout mapSnapshotContainer;




  @NonNull



  public final android.widget.ImageView mapSnapshotImageView;





  @NonNull




  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final View mapVisibleArea;

  /**
   * Seventeen positional arguments, several of the same type. The order here must match the field
   * each value is meant for, because a swap compiles silently.
   */
  public FragmentBookingMapBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton close, @NonNull FrameLayout searchThisArea, @NonNull CircleIconButton myLocation, @NonNull ImageView mapSnapshotImage, @NonNull com.google.android.gms.maps.MapView googleMapView, @NonNull TextView locationInfo, @NonNull ProgressBar searchThisAreaProgress, @NonNull TextView searchThisAreaText, @NonNull View containerSearchThisArea, @NonNull View locationInfoHolder, @NonNull Toolbar toolbar, @NonNull android.widget.ImageView expandedSnapshotView, @NonNull android.widget.FrameLayout mapSnapshotContainer, @NonNull android.widget.ImageView mapSnapshotImageView, @NonNull android.widget.FrameLayout contentContainer, @NonNull View mapVisibleArea) {
    this.rootView = rootView;
    this.close = close;
    this.searchThisArea = searchThisArea;
    this.myLocation = myLocation;
    this.mapSnapshotImage = mapSnapshotImage;
    this.googleMapView = googleMapView;
    this.locationInfo = locationInfo;
    this.searchThisAreaProgress = searchThisAreaProgress;
    this.searchThisAreaText = searchThisAreaText;
    this.containerSearchThisArea = containerSearchThisArea;
    this.locationInfoHolder = locationInfoHolder;
    this.toolbar = toolbar;
    this.expandedSnapshotView = expandedSnapshotView;
    this.mapSnapshotContainer = mapSnapshotContainer;
    this.mapSnapshotImageView = mapSnapshotImageView;
    this.contentContainer = contentContainer;
    this.mapVisibleArea = mapVisibleArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params. addView runs only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break from any lookup leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.searchThisArea;
      FrameLayout searchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (searchThisArea == null) {
        break missingId;
      }

      id = R.id.myLocation;
      CircleIconButton myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.mapSnapshotImage;
      ImageView mapSnapshotImage = ViewBindings.findChildViewById(rootView, id);
      if (mapSnapshotImage == null) {
        break missingId;
      }

      id = R.id.googleMapView;
      // The cast to MapView happens at this assignment, so a differently typed view under
      // googleMapView throws ClassCastException rather than the missing-view error.
      com.google.android.gms.maps.MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.locationInfo;
      TextView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.searchThisAreaProgress;
      ProgressBar searchThisAreaProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchThisAreaProgress == null) {
        break missingId;
      }

      id = R.id.searchThisAreaText;
      TextView searchThisAreaText = ViewBindings.findChildViewById(rootView, id);
      if (searchThisAreaText == null) {
        break missingId;
      }

      id = R.id.containerSearchThisArea;
      View containerSearchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchThisArea == null) {
        break missingId;
      }

      id = R.id.locationInfoHolder;
      View locationInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. Their order decides which id is reported
      // when several are missing, and the earliest one in this sequence is the one reported.
      id = R.id.expandedSnapshotView;

      android.widget.ImageView expandedSnapshotView = ViewBindings.findChildViewById(rootView, id);

      if (expandedSnapshotView == null) {

        break missingId;

      }

      id = R.id.mapSnapshotContainer;

      android.widget.FrameLayout mapSnapshotContainer = ViewBindings.findChildViewById(rootView, id);

      if (mapSnapshotContainer == null) {

        break missingId;

      }

      id = R.id.mapSnapshotImageView;

      android.widget.ImageView mapSnapshotImageView = ViewBindings.findChildViewById(rootView, id);

      if (mapSnapshotImageView == null) {

        break missingId;

      }

      id = R.id.contentContainer;

      android.widget.FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);

      if (contentContainer == null) {

        break missingId;

      }

      id = R.id.mapVisibleArea;

      View mapVisibleArea = ViewBindings.findChildViewById(rootView, id);

      if (mapVisibleArea == null) {

        break missingId;

      }


      // The root cast to FrameLayout runs only after all sixteen lookups succeed.
      return new FragmentBookingMapBinding((FrameLayout) rootView, close, searchThisArea, myLocation, mapSnapshotImage, googleMapView, locationInfo, searchThisAreaProgress, searchThisAreaText, containerSearchThisArea, locationInfoHolder, toolbar, expandedSnapshotView, mapSnapshotContainer, mapSnapshotImageView, contentContainer, mapVisibleArea);
    }
    // Example: if only mapVisibleArea is absent, fifteen lookups succeed, id ends at
    // R.id.mapVisibleArea, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
