/*
 * Holds typed references to the phone input views under a FrameLayout root: the country picker
 * widget, the number field, the code and country code texts, a chevron and an icon. inflate builds
 * the layout detached and adds it to the parent only when asked. bind then finds the six views by
 * id and throws a NullPointerException naming the first one it cannot find.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.privovik.squireui.widgets.SelectCountryWidget;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/input_squire_phone.xml. */
public final class InputSquirePhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectCountryWidget countries;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView countryCodeText;

  public InputSquirePhoneBinding(@NonNull FrameLayout rootView, @NonNull SelectCountryWidget countries, @NonNull EditText input, @NonNull TextView code, @NonNull ImageView chevron, @NonNull ImageView icon, @NonNull TextView countryCodeText) {
    this.rootView = rootView;
    this.countries = countries;
    this.input = input;
    this.code = code;
    this.chevron = chevron;
    this.icon = icon;
    this.countryCodeText = countryCodeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSquirePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached binding; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSquirePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root the layout's own root.
    // With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.input_squire_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSquirePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap, e.g. with both countries and icon missing, the error names
    // only countries.
    missingId: {
      id = R.id.countries;
      SelectCountryWidget countries = ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.countryCodeText;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching getRoot's return type.
      return new InputSquirePhoneBinding((FrameLayout) rootView, countries, input, code, chevron, icon, countryCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
