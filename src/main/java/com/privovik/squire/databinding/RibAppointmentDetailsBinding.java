/*
 * Binds the rib_appointment_details layout, a FrameLayout root holding forty required views: seven
 * MaterialTextViews, twelve RowInputs, four RowActions, two RowPayments, a CardView, two
 * CloseButtons, an OutlineButton, a PrimaryButton, two ProcessingIndicators, five plain Views, two
 * image views and a LinearLayout. bind looks up forty IDs in a fixed order. It leaves a labelled
 * block with the failing ID as soon as one view is missing, and builds the binding only after all
 * are found. The constructor stores every view twice, under a positional field and under a named
 * field, and both fields of a pair always refer to the same object.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.privovik.squire.ribs.ui.RowAction;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;
import com.privovik.squireui.rows.RowPayment;
import com.google.android.material.textview.MaterialTextView;

public final class RibAppointmentDetailsBinding implements ViewBinding {

    /** The same views under the names the screen reads: the constructor takes them in the alphabetical order of these names. */
    public final MaterialTextView addPromoCode;

    /**
     * Same object as secondTextView, found under R.id.secondTextView.
     */
    public final MaterialTextView addToCalendar;

    /**
     * Same object as firstRowInput, the first RowInput that bind looks up.
     */
    public final RowInput barber;

    /**
     * Same object as firstView; it is typed only as View, so callers cast to use anything beyond
     * View methods.
     */
    public final View bottomSheetScrim;

    /**
     * Same object as firstRowAction.
     */
    public final RowAction cancel;

    /**
     * Same object as cardView, the only CardView in the binding.
     */
    public final CardView cancelCard;

    /**
     * Same object as firstCloseButton; close, below, is a different CloseButton with its own ID.
     */
    public final CloseButton cancelClose;

    /**
     * Same object as outlineButton.
     */
    public final OutlineButton cancelNo;

    /**
     * Same object as firstProcessingIndicator; processing, below, is the second, separately
     * looked-up indicator.
     */
    public final ProcessingIndicator cancelProcessing;

    /**
     * Same object as primaryButton.
     */
    public final PrimaryButton cancelYes;

    /**
     * Same object as secondCloseButton.
     */
    public final CloseButton close;

    /**
     * Same object as thirdTextView.
     */
    public final MaterialTextView confirmationValue;

    /**
     * Same object as secondView; this and the next three named View fields map to secondView
     * through fifthView in order.
     */
    public final View divider2;

    /**
     * Same object as thirdView.
     */
    public final View divider3;

    /**
     * Same object as fourthView.
     */
    public final View divider4;

    /**
     * Same object as fifthView.
     */
    public final View dividerGiftCard;

    /**
     * Same object as secondRowInput.
     */
    public final RowInput fees;

    /**
     * Same object as firstRowPayment; payment, below, is the other RowPayment.
     */
    public final RowPayment giftCard;

    /**
     * Same object as thirdRowInput.
     */
    public final RowInput membershipDiscounts;

    /**
     * Same object as secondRowPayment.
     */
    public final RowPayment payment;

    /**
     * Same object as secondProcessingIndicator.
     */
    public final ProcessingIndicator processing;

    /**
     * Same object as fourthRowInput.
     */
    public final RowInput promoCode;

    /**
     * Same object as secondRowAction.
     */
    public final RowAction rebook;

    /**
     * Same object as fifthRowInput.
     */
    public final RowInput recurring;

    /**
     * Same object as sixthRowInput.
     */
    public final RowInput refunds;

    /**
     * Same object as thirdRowAction.
     */
    public final RowAction reschedule;

    /**
     * Same object as fourthRowAction.
     */
    public final RowAction sendMessage;

    /**
     * Same object as seventhRowInput.
     */
    public final RowInput service;

    /**
     * Same object as fourthTextView.
     */
    public final MaterialTextView setRecurring;

    /**
     * Same object as fifthTextView.
     */
    public final MaterialTextView shopAddress;

    /**
     * Same object as sixthTextView.
     */
    public final MaterialTextView shopDirections;

    /**
     * Same object as appCompatImageView, found under R.id.appCompatImageView.
     */
    public final AppCompatImageView shopLocationImage;

    /**
     * Same object as imageView, a plain ImageView rather than the AppCompatImageView above.
     */
    public final ImageView shopLocationPin;

    /**
     * Same object as seventhTextView.
     */
    public final MaterialTextView shopName;

    /**
     * Same object as eighthRowInput.
     */
    public final RowInput subtotal;

    /**
     * Same object as ninthRowInput.
     */
    public final RowInput taxes;

    /**
     * Same object as linearLayout, the only LinearLayout that bind looks up.
     */
    public final LinearLayout taxesDetailedContainer;

    /**
     * Same object as tenthRowInput.
     */
    public final RowInput time;

    /**
     * Same object as eleventhRowInput.
     */
    public final RowInput tip;

    /**
     * Same object as twelfthRowInput, the last view that bind looks up.
     */
    public final RowInput total;

    /**
     * The positional fields from here to the constructor hold the same forty views as the named
     * fields above; each one is set straight from the constructor argument of the same name.
     */
    public final RowAction thirdRowAction;

    public final RowAction fourthRowAction;

    public final RowInput seventhRowInput;

    public final MaterialTextView fourthTextView;

    public final MaterialTextView fifthTextView;

    public final MaterialTextView sixthTextView;

    public final AppCompatImageView appCompatImageView;

    public final ImageView imageView;

    public final MaterialTextView seventhTextView;

    public final RowInput eighthRowInput;

    public final RowInput ninthRowInput;

    public final LinearLayout linearLayout;

    public final RowInput tenthRowInput;

    public final RowInput eleventhRowInput;

    public final RowInput twelfthRowInput;

    /**
     * Cast from the view given to bind only after all forty lookups succeed; a root of another
     * class throws ClassCastException at that point.
     */
    public final FrameLayout rootView;

    public final MaterialTextView firstTextView;

    public final MaterialTextView secondTextView;

    public final RowInput firstRowInput;

    public final View firstView;

    public final RowAction firstRowAction;

    public final CardView cardView;

    public final CloseButton firstCloseButton;

    public final OutlineButton outlineButton;

    public final ProcessingIndicator firstProcessingIndicator;

    public final PrimaryButton primaryButton;

    public final CloseButton secondCloseButton;

    public final MaterialTextView thirdTextView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public final View fifthView;

    public final RowInput secondRowInput;

    public final RowPayment firstRowPayment;

    public final RowInput thirdRowInput;

    public final RowPayment secondRowPayment;

    public final ProcessingIndicator secondProcessingIndicator;

    public final RowInput fourthRowInput;

    public final RowAction secondRowAction;

    public final RowInput fifthRowInput;

    public final RowInput sixthRowInput;

    /**
     * Takes the root and then the forty views in bind's lookup order. Many arguments share a type,
     * such as twelve RowInputs and seven MaterialTextViews, so a swap still compiles and silently
     * binds the wrong view.
     */
    public RibAppointmentDetailsBinding(FrameLayout rootView, MaterialTextView firstTextView, MaterialTextView secondTextView, RowInput firstRowInput, View firstView, RowAction firstRowAction, CardView cardView, CloseButton firstCloseButton, OutlineButton outlineButton, ProcessingIndicator firstProcessingIndicator, PrimaryButton primaryButton, CloseButton secondCloseButton, MaterialTextView thirdTextView, View secondView, View thirdView, View fourthView, View fifthView, RowInput secondRowInput, RowPayment firstRowPayment, RowInput thirdRowInput, RowPayment secondRowPayment, ProcessingIndicator secondProcessingIndicator, RowInput fourthRowInput, RowAction secondRowAction, RowInput fifthRowInput, RowInput sixthRowInput, RowAction thirdRowAction, RowAction fourthRowAction, RowInput seventhRowInput, MaterialTextView fourthTextView, MaterialTextView fifthTextView, MaterialTextView sixthTextView, AppCompatImageView appCompatImageView, ImageView imageView, MaterialTextView seventhTextView, RowInput eighthRowInput, RowInput ninthRowInput, LinearLayout linearLayout, RowInput tenthRowInput, RowInput eleventhRowInput, RowInput twelfthRowInput) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstRowInput = firstRowInput;
        this.firstView = firstView;
        this.firstRowAction = firstRowAction;
        this.cardView = cardView;
        this.firstCloseButton = firstCloseButton;
        this.outlineButton = outlineButton;
        this.firstProcessingIndicator = firstProcessingIndicator;
        this.primaryButton = primaryButton;
        this.secondCloseButton = secondCloseButton;
        this.thirdTextView = thirdTextView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.secondRowInput = secondRowInput;
        this.firstRowPayment = firstRowPayment;
        this.thirdRowInput = thirdRowInput;
        this.secondRowPayment = secondRowPayment;
        this.secondProcessingIndicator = secondProcessingIndicator;
        this.fourthRowInput = fourthRowInput;
        this.secondRowAction = secondRowAction;
        this.fifthRowInput = fifthRowInput;
        this.sixthRowInput = sixthRowInput;
        this.thirdRowAction = thirdRowAction;
        this.fourthRowAction = fourthRowAction;
        this.seventhRowInput = seventhRowInput;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.appCompatImageView = appCompatImageView;
        this.imageView = imageView;
        this.seventhTextView = seventhTextView;
        this.eighthRowInput = eighthRowInput;
        this.ninthRowInput = ninthRowInput;
        this.linearLayout = linearLayout;
        this.tenthRowInput = tenthRowInput;
        this.eleventhRowInput = eleventhRowInput;
        this.twelfthRowInput = twelfthRowInput;
        // This second pass sets each named field from a positional argument; for example, barber
        // and firstRowInput get the same RowInput, so a change to one mapping must be kept in step
        // with the lookup order in bind.
        this.addPromoCode = firstTextView;
        this.addToCalendar = secondTextView;
        this.barber = firstRowInput;
        this.bottomSheetScrim = firstView;
        this.cancel = firstRowAction;
        this.cancelCard = cardView;
        this.cancelClose = firstCloseButton;
        this.cancelNo = outlineButton;
        this.cancelProcessing = firstProcessingIndicator;
        this.cancelYes = primaryButton;
        this.close = secondCloseButton;
        this.confirmationValue = thirdTextView;
        this.divider2 = secondView;
        this.divider3 = thirdView;
        this.divider4 = fourthView;
        this.dividerGiftCard = fifthView;
        this.fees = secondRowInput;
        this.giftCard = firstRowPayment;
        this.membershipDiscounts = thirdRowInput;
        this.payment = secondRowPayment;
        this.processing = secondProcessingIndicator;
        this.promoCode = fourthRowInput;
        this.rebook = secondRowAction;
        this.recurring = fifthRowInput;
        this.refunds = sixthRowInput;
        this.reschedule = thirdRowAction;
        this.sendMessage = fourthRowAction;
        this.service = seventhRowInput;
        this.setRecurring = fourthTextView;
        this.shopAddress = fifthTextView;
        this.shopDirections = sixthTextView;
        this.shopLocationImage = appCompatImageView;
        this.shopLocationPin = imageView;
        this.shopName = seventhTextView;
        this.subtotal = eighthRowInput;
        this.taxes = ninthRowInput;
        this.taxesDetailedContainer = linearLayout;
        this.time = tenthRowInput;
        this.tip = eleventhRowInput;
        this.total = twelfthRowInput;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, matching the type of rootView.
     */
    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    public static RibAppointmentDetailsBinding bind(View rootView) {
        int id;
        // Each lookup sets id first and breaks out of this labelled block when its view is
        // missing, so the code after the block runs only on failure and reports the first missing
        // ID in lookup order.
        missingId: {
            id = R.id.firstTextView;
            // The result type is inferred from the variable, so a view of another class under this
            // ID throws ClassCastException here rather than the missing-ID error.
            MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.secondTextView;
            MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = R.id.firstRowInput;
            RowInput firstRowInput = ViewBindings.findChildViewById(rootView, id);
            if (firstRowInput == null) {
                break missingId;
            }
            id = R.id.firstView;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = R.id.firstRowAction;
            RowAction firstRowAction = ViewBindings.findChildViewById(rootView, id);
            if (firstRowAction == null) {
                break missingId;
            }
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.firstCloseButton;
            CloseButton firstCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (firstCloseButton == null) {
                break missingId;
            }
            id = R.id.outlineButton;
            OutlineButton outlineButton = ViewBindings.findChildViewById(rootView, id);
            if (outlineButton == null) {
                break missingId;
            }
            // The two ProcessingIndicator lookups and the two CloseButton lookups use different
            // IDs, so each pair binds two separate views.
            id = R.id.firstProcessingIndicator;
            ProcessingIndicator firstProcessingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (firstProcessingIndicator == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            PrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondCloseButton;
            CloseButton secondCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (secondCloseButton == null) {
                break missingId;
            }
            id = R.id.thirdTextView;
            MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }
            id = R.id.secondView;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            id = R.id.thirdView;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            id = R.id.fourthView;
            View fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }
            id = R.id.fifthView;
            View fifthView = ViewBindings.findChildViewById(rootView, id);
            if (fifthView == null) {
                break missingId;
            }
            id = R.id.secondRowInput;
            RowInput secondRowInput = ViewBindings.findChildViewById(rootView, id);
            if (secondRowInput == null) {
                break missingId;
            }
            id = R.id.firstRowPayment;
            RowPayment firstRowPayment = ViewBindings.findChildViewById(rootView, id);
            if (firstRowPayment == null) {
                break missingId;
            }
            id = R.id.thirdRowInput;
            RowInput thirdRowInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowInput == null) {
                break missingId;
            }
            id = R.id.secondRowPayment;
            RowPayment secondRowPayment = ViewBindings.findChildViewById(rootView, id);
            if (secondRowPayment == null) {
                break missingId;
            }
            id = R.id.secondProcessingIndicator;
            ProcessingIndicator secondProcessingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (secondProcessingIndicator == null) {
                break missingId;
            }
            id = R.id.fourthRowInput;
            RowInput fourthRowInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthRowInput == null) {
                break missingId;
            }
            id = R.id.secondRowAction;
            RowAction secondRowAction = ViewBindings.findChildViewById(rootView, id);
            if (secondRowAction == null) {
                break missingId;
            }
            id = R.id.fifthRowInput;
            RowInput fifthRowInput = ViewBindings.findChildViewById(rootView, id);
            if (fifthRowInput == null) {
                break missingId;
            }
            id = R.id.sixthRowInput;
            RowInput sixthRowInput = ViewBindings.findChildViewById(rootView, id);
            if (sixthRowInput == null) {
                break missingId;
            }
            id = R.id.thirdRowAction;
            RowAction thirdRowAction = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowAction == null) {
                break missingId;
            }
            id = R.id.fourthRowAction;
            RowAction fourthRowAction = ViewBindings.findChildViewById(rootView, id);
            if (fourthRowAction == null) {
                break missingId;
            }
            id = R.id.seventhRowInput;
            RowInput seventhRowInput = ViewBindings.findChildViewById(rootView, id);
            if (seventhRowInput == null) {
                break missingId;
            }
            id = R.id.fourthTextView;
            MaterialTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }
            id = R.id.fifthTextView;
            MaterialTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }
            id = R.id.sixthTextView;
            MaterialTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }
            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.seventhTextView;
            MaterialTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }
            id = R.id.eighthRowInput;
            RowInput eighthRowInput = ViewBindings.findChildViewById(rootView, id);
            if (eighthRowInput == null) {
                break missingId;
            }
            id = R.id.ninthRowInput;
            RowInput ninthRowInput = ViewBindings.findChildViewById(rootView, id);
            if (ninthRowInput == null) {
                break missingId;
            }
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.tenthRowInput;
            RowInput tenthRowInput = ViewBindings.findChildViewById(rootView, id);
            if (tenthRowInput == null) {
                break missingId;
            }
            id = R.id.eleventhRowInput;
            RowInput eleventhRowInput = ViewBindings.findChildViewById(rootView, id);
            if (eleventhRowInput == null) {
                break missingId;
            }
            id = R.id.twelfthRowInput;
            RowInput twelfthRowInput = ViewBindings.findChildViewById(rootView, id);
            if (twelfthRowInput == null) {
                break missingId;
            }
            // Reached only when all forty lookups return views; the root is cast to FrameLayout
            // here, after every lookup.
            return new RibAppointmentDetailsBinding((FrameLayout) rootView, firstTextView, secondTextView, firstRowInput, firstView, firstRowAction, cardView, firstCloseButton, outlineButton, firstProcessingIndicator, primaryButton, secondCloseButton, thirdTextView, secondView, thirdView, fourthView, fifthView, secondRowInput, firstRowPayment, thirdRowInput, secondRowPayment, secondProcessingIndicator, fourthRowInput, secondRowAction, fifthRowInput, sixthRowInput, thirdRowAction, fourthRowAction, seventhRowInput, fourthTextView, fifthTextView, sixthTextView, appCompatImageView, imageView, seventhTextView, eighthRowInput, ninthRowInput, linearLayout, tenthRowInput, eleventhRowInput, twelfthRowInput);
        }
        // getResourceName formats the remembered ID as <package>:id/<entry>, for example ending in
        // :id/seventhRowInput when that row is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No-parent form: the root gets no layout params from a parent and is never attached.
     */
    public static RibAppointmentDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibAppointmentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since attachToRoot is false; attachToParent true
        // with a null parent fails on addView.
        View root = inflater.inflate(R.layout.rib_appointment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
