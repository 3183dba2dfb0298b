/*
 * Binds a FrameLayout root plus eleven required child views, number0 through number9 and
 * numberDelete, all typed as View. The inflate overloads create the root, optionally attach it to
 * parent, and pass it to bind. bind resolves the children in that order and either returns a
 * complete binding or throws for the first one it cannot find.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/widget_number_keyboard.xml. */
public final class WidgetNumberKeyboardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root after all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View number0;

  @NonNull
  public final View number1;

  @NonNull
  public final View number2;

  @NonNull
  public final View number3;

  @NonNull
  public final View number4;

  @NonNull
  public final View number5;

  @NonNull
  public final View number6;

  @NonNull
  public final View number7;

  @NonNull
  public final View number8;

  @NonNull
  public final View number9;

  @NonNull
  public final View numberDelete;

  /**
   * The argument order matches the lookup order in bind: the ten number views, then numberDelete.
   */
  public WidgetNumberKeyboardBinding(@NonNull FrameLayout rootView, @NonNull View number0, @NonNull View number1, @NonNull View number2, @NonNull View number3, @NonNull View number4, @NonNull View number5, @NonNull View number6, @NonNull View number7, @NonNull View number8, @NonNull View number9, @NonNull View numberDelete) {
    this.rootView = rootView;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberDelete = numberDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so it gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params. When attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNumberKeyboardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.number0;
      // Lookups search under the root. A failed one jumps out of the labeled block at once, so
      // later ids are not checked.
      View number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      View number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      View number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      View number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      View number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      View number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      View number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      View number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      View number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      View number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      // numberDelete is looked up last. If number0 through number9 exist but it does not, the
      // exception names R.id.numberDelete.
      id = R.id.numberDelete;
      View numberDelete = ViewBindings.findChildViewById(rootView, id);
      if (numberDelete == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all eleven lookups succeed, so a missing child is
      // reported before a root of the wrong type.
      return new WidgetNumberKeyboardBinding((FrameLayout) rootView, number0, number1, number2, number3, number4, number5, number6, number7, number8, number9, numberDelete);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
