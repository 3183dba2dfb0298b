/*
 * Looks up the views of the choose-service layout once and keeps them as final fields, so callers
 * avoid repeated id lookups. An instance comes from inflate, which inflates the layout and then
 * delegates to bind, or from bind on a root that is already inflated. bind resolves nine child
 * views in a fixed order and builds the binding only if all of them are present. Otherwise it
 * throws, naming the first missing id. The instance only holds references and does no work after
 * construction.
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
import com.privovik.squireui.list.SquireRecyclerView;
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget;

/** View binding of res/layout/fragment_booking_choose_service.xml. */
public final class FragmentBookingChooseServiceBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts it to FrameLayout, so a root of another type
   * fails with ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.widgets.SelectItemWidget animatableCategoriesFilterView;

  @NonNull
  public final SquireRecyclerView list;

  /**
   * selectedServiceWidget, animatableServiceView and serviceWidget share the ServiceWidget type
   * and differ only by id, so each must keep its own id in bind.
   */
  @NonNull
  public final com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget selectedServiceWidget;

  @NonNull
  public final ServiceWidget animatableServiceView;

  @NonNull
  public final com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget serviceWidget;

  @NonNull
  public final View overlay;


  @NonNull

  public final android.view.View touchableView;



  @NonNull


  public final android.widget.FrameLayout infoContainer;

  /**
   * Arguments are positional and three of them share one type, so reordering them still compiles
   * but swaps the widgets.
   */
  public FragmentBookingChooseServiceBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.widgets.SelectItemWidget animatableCategoriesFilterView, @NonNull SquireRecyclerView list, @NonNull com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget selectedServiceWidget, @NonNull ServiceWidget animatableServiceView, @NonNull com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget serviceWidget, @NonNull View overlay, @NonNull android.view.View touchableView, @NonNull android.widget.FrameLayout infoContainer) {
    this.rootView = rootView;
    this.animatableCategoriesFilterView = animatableCategoriesFilterView;
    this.list = list;
    this.selectedServiceWidget = selectedServiceWidget;
    this.animatableServiceView = animatableServiceView;
    this.serviceWidget = serviceWidget;
    this.overlay = overlay;
    this.touchableView = touchableView;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingChooseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingChooseServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_choose_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingChooseServiceBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // The labeled block gives a single exit for any missing view: a break skips the constructor
    // and reaches the throw. The label and the local String below can both be called missingId
    // because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.animatableCategoriesFilterView;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. It returns null when the root is not a ViewGroup, and in that case this first
      // lookup is the one reported.
      com.privovik.squireui.widgets.SelectItemWidget animatableCategoriesFilterView = ViewBindings.findChildViewById(rootView, id);
      if (animatableCategoriesFilterView == null) {
        break missingId;
      }

      id = R.id.list;
      SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.selectedServiceWidget;
      com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget selectedServiceWidget = ViewBindings.findChildViewById(rootView, id);
      if (selectedServiceWidget == null) {
        break missingId;
      }

      id = R.id.animatableServiceView;
      ServiceWidget animatableServiceView = ViewBindings.findChildViewById(rootView, id);
      if (animatableServiceView == null) {
        break missingId;
      }

      id = R.id.serviceWidget;
      com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget serviceWidget = ViewBindings.findChildViewById(rootView, id);
      if (serviceWidget == null) {
        break missingId;
      }

      // Example: if the layout lacked overlay, the five lookups above succeed, id becomes
      // R.id.overlay and the break fires. The message then ends with the package:id/overlay
      // resource name.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.touchableView;

      android.view.View touchableView = ViewBindings.findChildViewById(rootView, id);

      if (touchableView == null) {

        break missingId;

      }

      id = R.id.infoContainer;

      android.widget.FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);

      if (infoContainer == null) {

        break missingId;

      }

      return new FragmentBookingChooseServiceBinding((FrameLayout) rootView, animatableCategoriesFilterView, list, selectedServiceWidget, animatableServiceView, serviceWidget, overlay, touchableView, infoContainer);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
