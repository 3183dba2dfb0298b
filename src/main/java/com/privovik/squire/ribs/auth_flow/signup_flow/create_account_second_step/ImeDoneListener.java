/*
 * Maps the keyboard's done key to the submit action of one of several screens. The screen is
 * chosen by the kind given to the constructor, and the target is cast to the type that kind
 * expects, so a mismatched pair throws ClassCastException on the first editor action. Each branch
 * returns false for any other action, which leaves the TextView's default handling in place, and
 * returns true for done, which consumes the event.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.databinding.FragmentBookingChooseBarberUnlockBinding;
import com.privovik.squire.databinding.FragmentBookingPromoCodeBinding;
import com.privovik.squire.databinding.RibCreateAccountSecondStepBinding;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature;
import com.privovik.squire.screens.booking_flow_v3.cart.view.CustomTipView;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInputCard;

import kotlin.jvm.functions.Function0;

/**
 * Instances of this class are fed into
 * {@link TextView#setOnEditorActionListener(TextView.OnEditorActionListener)}.
 * On the "done" IME action they trigger the action that belongs to the given kind.
 */
public final class ImeDoneListener implements TextView.OnEditorActionListener {
	/**
	 * 0 is the create-account second step view, 1 the custom tip view, 2 the barber unlock binding
	 * and 3 the promo code binding; any other value, including a negative one, means a
	 * LabeledInputCard.
	 */
	public final int kind;
	public final Object target;

	@Override
	public final boolean onEditorAction(
		TextView textView,
		int actionId,
		KeyEvent keyEvent) {
		boolean handled = true;
		switch (this.kind) {
			case 0: {
				CreateAccountSecondStepViewImpl createAccountSecondStepViewImpl = (CreateAccountSecondStepViewImpl) this.target;
				// 6 is EditorInfo.IME_ACTION_DONE, and the same check opens every branch.
				if (actionId != 6) {
					handled = false;
				}
				else {
					RibCreateAccountSecondStepBinding binding = createAccountSecondStepViewImpl.getBinding();
					Context context = ExtensionsKt.getContext(binding);
					PrimaryButton continueButton = binding.continueButton;
					// The keyboard is hidden first, with the continue button as the anchor view,
					// and only then does the Continue wish reach the feature.
					ExtensionsKt.hideKeyboard(context, continueButton);
					createAccountSecondStepViewImpl.getFeature().accept(CreateAccountSecondStepFeature.Wish.Continue.INSTANCE);
				}
				return handled;
			}

			case 1: {
				CustomTipView customTipView = (CustomTipView) this.target;
				if (actionId != 6) {
					handled = false;
				}
				else {
					// A binding is created from the tip view on each done press, and its confirm
					// button's listener is run directly.
					com.privovik.squire.databinding.ItemBookingCartTipCustomBinding.bind(customTipView).confirm.callOnClick();
				}
				return handled;
			}

			case 2: {
				FragmentBookingChooseBarberUnlockBinding fragmentBookingChooseBarberUnlockBinding = (FragmentBookingChooseBarberUnlockBinding) this.target;
				if (actionId != 6) {
					handled = false;
				}
				else {
					fragmentBookingChooseBarberUnlockBinding.validateButton.callOnClick();
				}
				return handled;
			}

			case 3: {
				FragmentBookingPromoCodeBinding fragmentBookingPromoCodeBinding = (FragmentBookingPromoCodeBinding) this.target;
				if (actionId != 6) {
					handled = false;
				}
				else {
					// performClick, unlike the callOnClick used in the other branches, also sends
					// the accessibility click event and plays the click sound.
					fragmentBookingPromoCodeBinding.applyButton.performClick();
				}
				return handled;
			}

			default: {
				LabeledInputCard labeledInputCard = (LabeledInputCard) this.target;
				if (actionId != 6) {
					handled = false;
				}
				else {
					Function0 action = labeledInputCard.getOnCvcImeActionDoneListener();

					// When no callback is set, the done press still returns true, so it is
					// consumed with no effect.
					if (action != null) {
						action.invoke();
					}
				}
				return handled;
			}
		}
	}

	public ImeDoneListener(Object object, int kind) {
		this.kind = kind;
		this.target = object;
	}
}
