package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.PrimaryButton;

/** View binding of res/layout/cell_barbershop_location.xml. */
public final class CellBarbershopLocationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView locationPhoto;

  @NonNull
  public final MaterialTextView placeholderAddress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView locationDistance;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationAlias;

  @NonNull
  public final PrimaryButton buttonAction;

  public CellBarbershopLocationBinding(@NonNull View rootView, @NonNull ImageView locationPhoto, @NonNull MaterialTextView placeholderAddress, @NonNull ImageView logo, @NonNull TextView locationDistance, @NonNull TextView locationName, @NonNull TextView locationAddress, @NonNull TextView locationAlias, @NonNull PrimaryButton buttonAction) {
    this.rootView = rootView;
    this.locationPhoto = locationPhoto;
    this.placeholderAddress = placeholderAddress;
    this.logo = logo;
    this.locationDistance = locationDistance;
    this.locationName = locationName;
    this.locationAddress = locationAddress;
    this.locationAlias = locationAlias;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBarbershopLocationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cell_barbershop_location, parent);
    return bind(parent);
  }

  @NonNull
  public static CellBarbershopLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_photo;
      ImageView locationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (locationPhoto == null) {
        break missingId;
      }

      id = R.id.placeholder_address;
      MaterialTextView placeholderAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.location_distance;
      TextView locationDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationDistance == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_alias;
      TextView locationAlias = ViewBindings.findChildViewById(rootView, id);
      if (locationAlias == null) {
        break missingId;
      }

      id = R.id.button_action;
      PrimaryButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      return new CellBarbershopLocationBinding(rootView, locationPhoto, placeholderAddress, logo, locationDistance, locationName, locationAddress, locationAlias, buttonAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
