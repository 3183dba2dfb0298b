/*
 * Binds a layout whose root is a single TextView, so the one field doubles as the root returned by
 * getRoot. bind checks for null and casts, and the inflate overloads inflate, optionally attach,
 * then call bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ComponentItemBlockTextBinding implements ViewBinding {
  /** Root text view. */
  public final TextView blockText;

  public ComponentItemBlockTextBinding(TextView blockText) {
    this.blockText = blockText;
  }

  @Override
  public View getRoot() {
    return blockText;
  }

    public static ComponentItemBlockTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with ClassCastException.
        return new ComponentItemBlockTextBinding((TextView) rootView);
    }

    public static ComponentItemBlockTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemBlockTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_block_text, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
