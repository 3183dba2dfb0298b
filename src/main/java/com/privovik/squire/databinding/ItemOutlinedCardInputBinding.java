/*
 * Binds the item_outlined_card_input layout: a MaterialCardView root holding one required
 * SquireCardInput. Both inflate overloads build the layout and pass its root to bind. bind looks
 * the card input up by ID and returns a binding, or throws with the resource name of the missing
 * ID.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.SquireCardInput;
import com.google.android.material.card.MaterialCardView;

public final class ItemOutlinedCardInputBinding implements ViewBinding {

    /**
     * Cast from the view given to bind only after the lookup succeeds; a root of another class
     * throws ClassCastException there.
     */
    public final MaterialCardView rootView;

    public final SquireCardInput cardInput;

    /** The same view as {@link #cardInput}, under the name its callers read. */
    public final SquireCardInput squireCardInput;

    public ItemOutlinedCardInputBinding(MaterialCardView rootView, SquireCardInput cardInput) {
        this.rootView = rootView;
        this.cardInput = cardInput;
        this.squireCardInput = cardInput;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemOutlinedCardInputBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still set, so the code after
        // the block only runs on failure.
        missingId: {
            id = R.id.squireCardInput;
            SquireCardInput cardInput = ViewBindings.findChildViewById(rootView, id);
            if (cardInput == null) {
                break missingId;
            }
            return new ItemOutlinedCardInputBinding((MaterialCardView) rootView, cardInput);
        }
        // Reached only through the break; getResourceName renders the remembered ID as
        // <package>:id/squireCardInput for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemOutlinedCardInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOutlinedCardInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since attachToRoot is false; the attachToParent
        // flag then decides the add, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_outlined_card_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
