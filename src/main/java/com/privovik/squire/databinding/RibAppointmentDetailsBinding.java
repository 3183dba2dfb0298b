package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import binding.ViewRootProvider;

import com.privovik.squire.ribs.ui.RowAction;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;
import com.privovik.squireui.rows.RowPayment;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the appointment details screen, with a FrameLayout as root. The fields are
 * named by type and position, so the constructor's argument order is the only link between a field
 * and its view.
 */
public final class RibAppointmentDetailsBinding implements ViewRootProvider {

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
     * Arguments are stored under the field of the same name with no null checks, so swapping two
     * of the same type, such as two RowInput or two CloseButton values, compiles but binds the
     * wrong views.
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
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
