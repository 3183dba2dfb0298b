/*
 * Binds the item_search_item_with_icon layout to typed fields: four TextViews and one AvatarWidget
 * under a FrameLayout root. inflate creates the view tree and defers to bind. bind looks up the
 * five ids in field order and builds the binding only when all of them exist; otherwise it throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_search_item_with_icon.xml. */
public final class ItemSearchItemWithIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final com.privovik.squireui.widgets.AvatarWidget icon;

  @NonNull
  public final TextView recentText;

  /**
   * Public, so code that already holds the five views can build a binding directly and skip the
   * lookups and null checks done in bind.
   */
  public ItemSearchItemWithIconBinding(@NonNull FrameLayout rootView, @NonNull TextView text, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull com.privovik.squireui.widgets.AvatarWidget icon, @NonNull TextView recentText) {
    this.rootView = rootView;
    this.text = text;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.icon = icon;
    this.recentText = recentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchItemWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchItemWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_item_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchItemWithIconBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out before the constructor runs; for example, if primaryText is absent,
    // id is R.id.primaryText at the break and later ids are never tried.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.icon;
      // The lookup's generic result is cast to AvatarWidget on assignment, so a view with this id
      // of another class raises ClassCastException instead of reaching the missing-id error.
      com.privovik.squireui.widgets.AvatarWidget icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recentText;
      TextView recentText = ViewBindings.findChildViewById(rootView, id);
      if (recentText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemSearchItemWithIconBinding((FrameLayout) rootView, text, primaryText, secondaryText, icon, recentText);
    }
    // Only reached by a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
