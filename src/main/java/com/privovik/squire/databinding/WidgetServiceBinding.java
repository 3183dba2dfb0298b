/*
 * Binds widget_service views inside a caller-supplied parent: inflate adds the layout into the
 * parent and then binds the parent as the root. bind looks up nine required children in a fixed
 * order: an ImageView, two Guidelines, four service views and two more guideline views stored as
 * plain View. It throws naming the first ID that is missing. The root is stored as given, without
 * a cast.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/widget_service.xml. */
public final class WidgetServiceBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent ViewGroup, since inflate binds the parent rather
   * than the inflated view.
   */
  @NonNull
  private final View rootView;

  /**
   * Found under the underscore ID service_info and cast to ImageView; a view of another class
   * there throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView serviceInfo;

  /**
   * Looked up as Guideline, while startGuideline and endGuideline are plain View; only the typed
   * lookups fail on a class mismatch.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * The four service views are stored as plain View, so callers cast to set text or images.
   */
  @NonNull
  public final View serviceTitle;

  @NonNull
  public final View serviceDescription;

  @NonNull
  public final View serviceCost;

  @NonNull
  public final View serviceDuration;

  /**
   * Typed as View, although topGuideline and bottomGuideline are Guideline; callers cast before
   * using Guideline methods.
   */
  @NonNull
  public final View startGuideline;

  @NonNull
  public final View endGuideline;

  /**
   * Arguments follow bind's lookup order; most are plain View, so the compiler cannot catch a swap
   * between them.
   */
  public WidgetServiceBinding(@NonNull View rootView, @NonNull ImageView serviceInfo, @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline, @NonNull View serviceTitle, @NonNull View serviceDescription, @NonNull View serviceCost, @NonNull View serviceDuration, @NonNull View startGuideline, @NonNull View endGuideline) {
    this.rootView = rootView;
    this.serviceInfo = serviceInfo;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.serviceTitle = serviceTitle;
    this.serviceDescription = serviceDescription;
    this.serviceCost = serviceCost;
    this.serviceDuration = serviceDuration;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetServiceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required: the layout is inflated into it and it becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to the parent.
    inflater.inflate(R.layout.widget_service, parent);
    // Passing the parent makes getRoot return the caller's ViewGroup, not the inflated layout
    // root.
    return bind(parent);
  }

  @NonNull
  public static WidgetServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on a null result, so the throw below names the
    // first missing view.
    missingId: {
      // The service views use underscore IDs such as service_info and service_title, while the
      // guidelines use camelCase IDs; the field names are camelCase throughout.
      id = R.id.service_info;
      ImageView serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.service_title;
      View serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.service_description;
      View serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_cost;
      View serviceCost = ViewBindings.findChildViewById(rootView, id);
      if (serviceCost == null) {
        break missingId;
      }

      id = R.id.service_duration;
      View serviceDuration = ViewBindings.findChildViewById(rootView, id);
      if (serviceDuration == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      View startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      View endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Reached only when all nine lookups return views.
      return new WidgetServiceBinding(rootView, serviceInfo, topGuideline, bottomGuideline, serviceTitle, serviceDescription, serviceCost, serviceDuration, startGuideline, endGuideline);
    }
    // getResourceName gives <package>:id/<entry>, for example ending in :id/service_cost if only
    // the cost view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
