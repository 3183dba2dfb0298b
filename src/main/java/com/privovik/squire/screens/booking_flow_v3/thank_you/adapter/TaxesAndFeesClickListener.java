/*
 * Handles clicks in the thank-you screen's taxes-and-fees row. Types 0 and 1 run a stored action,
 * and any other type toggles the row's MotionLayout between its minimized and expanded states.
 * Because the target is held as a plain Object, whoever constructs the listener must pair each
 * type with the matching kind of object.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter;

import android.view.View;

import kotlin.jvm.functions.Function0;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squire.databinding.ItemBookingThankYouTaxesAndFeesBinding;

public final class TaxesAndFeesClickListener
implements View.OnClickListener {
    public final int type;
    /**
     * Holds a Function0 for types 0 and 1, or an AdapterDelegateViewBindingViewHolder bound to
     * ItemBookingThankYouTaxesAndFeesBinding for any other type.
     */
    public final Object target;

    public TaxesAndFeesClickListener(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void onClick(View it) {
        int type = this.type;
        Object object = this.target;
        switch (type) {
            case 0: {
                // Types 0 and 1 do the same thing; the target must be a Function0 or the cast throws.
                Function0 action = (Function0) object;
                action.invoke();
                return;
            }
            case 1: {
                Function0 action = (Function0) object;
                action.invoke();
                return;
            }
            default: {
                AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) object;
                ItemBookingThankYouTaxesAndFeesBinding itemBookingThankYouTaxesAndFeesBinding = (ItemBookingThankYouTaxesAndFeesBinding) adapterViewHolder.getBinding();
                // For example, an alpha of 1.0, or any value above 0, makes the row collapse to
                // minimized, while 0.0 or below makes it expand; the binding root is the
                // MotionLayout being driven.
                float alpha = itemBookingThankYouTaxesAndFeesBinding.feesDetails.getAlpha();
                MotionLayout motionLayout = itemBookingThankYouTaxesAndFeesBinding.getRoot();
                // Picks the motion state from the current visibility of the fee details
                if (alpha > 0.0f) {
                    motionLayout.transitionToState(R.id.minimized);
                } else {
                    motionLayout.transitionToState(R.id.expanded);
                }
                return;
            }
        }
    }
}
