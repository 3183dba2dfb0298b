/*
 * Binds the views of a location list screen: a recycler list of locations, a lookup control, two
 * outline buttons for nearby and search modes, a state message, a label and a layout of filters.
 * inflate produces the layout and hands it to bind, which resolves seven ids in order. Only if
 * every one is present does bind build the binding; the first missing id ends it with a
 * NullPointerException that names that id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.OutlineButton;
import android.widget.TextView;
import android.widget.LinearLayout;

/** View binding of res/layout/rib_locations.xml. */
public final class RibLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A RecyclerView; it shows nothing until a caller sets an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final View buttonLookup;

  /**
   * Both mode buttons are a project OutlineButton type; a view of another class under these ids
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final OutlineButton locationsNearby;

  @NonNull
  public final OutlineButton locationsSearch;

  @NonNull
  public final TextView locationsStateMessage;

  @NonNull
  public final TextView locationsLabel;

  /**
   * Typed LinearLayout, so callers can add or remove its child views.
   */
  @NonNull
  public final LinearLayout filtersLayout;

  /**
   * Assigns the seven views as given. The two OutlineButton and two TextView parameters sit next
   * to each other, so a swapped order at a direct call would still compile.
   */
  public RibLocationsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView locationsList, @NonNull View buttonLookup, @NonNull OutlineButton locationsNearby, @NonNull OutlineButton locationsSearch, @NonNull TextView locationsStateMessage, @NonNull TextView locationsLabel, @NonNull LinearLayout filtersLayout) {
    this.rootView = rootView;
    this.locationsList = locationsList;
    this.buttonLookup = buttonLookup;
    this.locationsNearby = locationsNearby;
    this.locationsSearch = locationsSearch;
    this.locationsStateMessage = locationsStateMessage;
    this.locationsLabel = locationsLabel;
    this.filtersLayout = filtersLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; parent only provides layout params, and the block below
    // attaches it on request, failing with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.rib_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before it runs, so a break to the throw reports the first missing
    // view, for example the label id when the list, the buttons and the state message are all
    // found.
    missingId: {
      id = R.id.locationsList;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.buttonLookup;
      View buttonLookup = ViewBindings.findChildViewById(rootView, id);
      if (buttonLookup == null) {
        break missingId;
      }

      id = R.id.locationsNearby;
      OutlineButton locationsNearby = ViewBindings.findChildViewById(rootView, id);
      if (locationsNearby == null) {
        break missingId;
      }

      id = R.id.locationsSearch;
      OutlineButton locationsSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationsSearch == null) {
        break missingId;
      }

      // The three remaining lookups work the same way; only after filtersLayout resolves does
      // control reach the return.
      id = R.id.locationsStateMessage;

      TextView locationsStateMessage = ViewBindings.findChildViewById(rootView, id);

      if (locationsStateMessage == null) {

        break missingId;

      }


      id = R.id.locationsLabel;


      TextView locationsLabel = ViewBindings.findChildViewById(rootView, id);


      if (locationsLabel == null) {


        break missingId;


      }



      id = R.id.filtersLayout;



      LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);



      if (filtersLayout == null) {



        break missingId;



      }




      // Reached only with all seven views found. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new RibLocationsBinding((FrameLayout) rootView, locationsList, buttonLookup, locationsNearby, locationsSearch, locationsStateMessage, locationsLabel, filtersLayout);
    }
    // Uses the resource name of the failed id so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
