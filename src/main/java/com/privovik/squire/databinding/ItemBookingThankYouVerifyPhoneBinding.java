/*
 * Binds the verify-phone card of the thank-you screen: a Material card root with four required
 * children found by id. These are a primary button, a message text, a Material send button and a
 * card text. bind checks them in that order, and the first one missing ends the search with a
 * NullPointerException naming its id, so every field of a returned binding is non-null. The two
 * buttons and the two texts are separate lookups under distinct ids, so each field is its own
 * view. inflate creates the card detached, attaches it on request and binds it.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.PrimaryButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemBookingThankYouVerifyPhoneBinding implements ViewBinding {

    public final PrimaryButton button;
    public final MaterialCardView root;

    public final TextView message;


    public final com.google.android.material.button.MaterialButton verifyPhoneCardSendButton;



    public final android.widget.TextView verifyPhoneCardText;

    /**
     * The parameter order is root, button, message, send button, card text, matching the call in
     * bind.
     */
    public ItemBookingThankYouVerifyPhoneBinding(
        MaterialCardView rootView, PrimaryButton button,
        TextView message
    , com.google.android.material.button.MaterialButton verifyPhoneCardSendButton, android.widget.TextView verifyPhoneCardText) {

        this.root = rootView;

        this.button = button;

        this.message = message;

        this.verifyPhoneCardSendButton = verifyPhoneCardSendButton;

        this.verifyPhoneCardText = verifyPhoneCardText;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The lookup order button, message, verifyPhoneCardSendButton, verifyPhoneCardText decides
     * which id the error names when more than one is missing.
     */
    public static ItemBookingThankYouVerifyPhoneBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            PrimaryButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.verifyPhoneCardSendButton;
            com.google.android.material.button.MaterialButton verifyPhoneCardSendButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyPhoneCardSendButton == null) {
              break missingId;
            }
            id = R.id.verifyPhoneCardText;
            android.widget.TextView verifyPhoneCardText = ViewBindings.findChildViewById(rootView, id);
            if (verifyPhoneCardText == null) {
              break missingId;
            }
            // The root cast to a Material card runs only after all four children are found.
            return new ItemBookingThankYouVerifyPhoneBinding((MaterialCardView) rootView, button, message, verifyPhoneCardSendButton, verifyPhoneCardText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingThankYouVerifyPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static ItemBookingThankYouVerifyPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_thank_you_verify_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
