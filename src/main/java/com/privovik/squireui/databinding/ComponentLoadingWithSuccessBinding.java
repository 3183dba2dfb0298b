/*
 * Inflates the loading-with-success layout into a required parent and binds a ProgressBar and an
 * ImageView found inside it, with the parent itself as the root. bind resolves the progress bar
 * first, then the success icon, and throws naming the first one missing.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ComponentLoadingWithSuccessBinding implements ViewBinding {
  /** Root view. */
  public final View rootView;

  /** Loading progress bar. */
  public final ProgressBar progressBar;

  /** Success image. */
  public final ImageView successIcon;

  public ComponentLoadingWithSuccessBinding(View rootView, ProgressBar progressBar,
      ImageView successIcon) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.successIcon = successIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static ComponentLoadingWithSuccessBinding bind(View rootView) {
        int id;
        // A break leaves id on the failed lookup. If the progress bar exists but the icon does
        // not, the message ends in id/successIcon.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.successIcon;
            ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }
            return new ComponentLoadingWithSuccessBinding((View) rootView, progressBar, successIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ComponentLoadingWithSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected up front with the message parent, since the content would have
        // nowhere to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate overload adds the content to parent, which is why parent, not the returned
        // view, is handed to bind.
        inflater.inflate(R.layout.component_loading_with_success, parent);
        return bind(parent);
    }
}
