/*
 * Binds the rib_add_promo_code layout to nine typed descendants of a FrameLayout root, including a
 * ProcessingIndicator, a LabeledInput, a PrimaryButton and a nested FrameLayout. inflate creates
 * the view tree and passes it to bind. bind resolves each id in the order of the constructor's
 * parameters, then builds the binding in one step. If any id is absent, no binding is created, and
 * bind throws with the name of the first missing id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.buttons.PrimaryButton;

/** View binding of res/layout/rib_add_promo_code.xml. */
public final class RibAddPromoCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView promoCodeInput;

  @NonNull
  public final ProcessingIndicator processing;

  /**
   * getContext is a TextView field here, found under R.id.getContext; as a field, it does not
   * clash with any method of this class.
   */
  @NonNull
  public final TextView getContext;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput codeInput;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final TextView editText;

  @NonNull
  public final View background;

  /**
   * content is a FrameLayout distinct from the root; bind finds it as a descendant, so the root
   * itself never satisfies this id.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final PrimaryButton apply;

  /**
   * Parameter order must match the field order used by bind's constructor call; the types differ
   * enough that most swaps fail to compile, but swapping TextViews such as promoCodeInput and
   * editText would not.
   */
  public RibAddPromoCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView promoCodeInput, @NonNull ProcessingIndicator processing, @NonNull TextView getContext, @NonNull com.privovik.squireui.inputs.LabeledInput codeInput, @NonNull MaterialButton close, @NonNull TextView editText, @NonNull View background, @NonNull FrameLayout content, @NonNull PrimaryButton apply) {
    this.rootView = rootView;
    this.promoCodeInput = promoCodeInput;
    this.processing = processing;
    this.getContext = getContext;
    this.codeInput = codeInput;
    this.close = close;
    this.editText = editText;
    this.background = background;
    this.content = content;
    this.apply = apply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, supplies layout params only; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rib_add_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAddPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks with id still set to the view just tried; with processing missing, id is
    // R.id.processing, and the seven later ids are never looked up.
    missingId: {
      id = R.id.promoCodeInput;
      TextView promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.processing;
      // The result is cast to ProcessingIndicator on assignment; a view of another class under
      // this id throws ClassCastException, not the missing-id error.
      ProcessingIndicator processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.getContext;
      TextView getContext = ViewBindings.findChildViewById(rootView, id);
      if (getContext == null) {
        break missingId;
      }

      id = R.id.codeInput;
      com.privovik.squireui.inputs.LabeledInput codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.background;

      View background = ViewBindings.findChildViewById(rootView, id);

      if (background == null) {

        break missingId;

      }


      id = R.id.content;


      // Cast to FrameLayout on assignment, so the view under R.id.content must be a FrameLayout or
      // a subclass.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);


      if (content == null) {


        break missingId;


      }



      id = R.id.apply;



      PrimaryButton apply = ViewBindings.findChildViewById(rootView, id);



      if (apply == null) {



        break missingId;



      }




      // Built only when all nine lookups succeed; the root cast requires the layout's top element
      // to be a FrameLayout.
      return new RibAddPromoCodeBinding((FrameLayout) rootView, promoCodeInput, processing, getContext, codeInput, close, editText, background, content, apply);
    }
    // Only a break reaches here, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
