/*
 * Reacts to touches in one of five ways, chosen by the constructor's kind, after casting the
 * target to the type that kind expects. Only the gesture-detector kind and the function kind can
 * consume an event, and each does so by returning what its wrapped object returns; the other kinds
 * return false, so the view keeps handling the event.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password;

import android.view.MotionEvent;
import android.view.View;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.functions.Function2;

import yh.i_2;

/**
 * Touch listener whose reaction depends on the kind it was created with.
 */
public final class TouchDispatcher implements View.OnTouchListener {
	/**
	 * 0 is the password view, 1 a GestureDetectorCompat, and any value above 3 or below 0 a
	 * Function2 whose result must be a Boolean.
	 */
	public final int kind;
	public final Object target;

	@Override
	public final boolean onTouch(
		View view,
		MotionEvent motionEvent) {
		switch (this.kind) {
			case 0: {
				InputPasswordViewImpl inputPasswordViewImpl = (InputPasswordViewImpl) this.target;
				// FocusInput is sent for every event of a touch, including down, move and up, not
				// only for the first one.
				inputPasswordViewImpl.getFeature().accept(InputPasswordFeature.Wish.FocusInput.INSTANCE);
				return false;
			}

			case 1: {
				GestureDetectorCompat gestureListener = (GestureDetectorCompat) this.target;
				return gestureListener.onTouchEvent(motionEvent);
			}

			case 2: {
				com.google.android.material.search.c_2 search = (com.google.android.material.search.c_2) this.target;
				if (search.c()) {
					search.b();
				}
				return false;
			}

			case 3: {
				i_2 delegate = (i_2) this.target;
				// 1 is MotionEvent.ACTION_UP. For example, a previous up at 1000 ms and this one
				// at 1250 ms give 250, so m keeps its value; an up at 1400 ms gives 400, so m is
				// cleared before u() runs.
				if (motionEvent.getAction() == 1) {
					long elapsed = System.currentTimeMillis() - delegate.o;
					// Only a touch within 300 ms of the previous one keeps the flag
					if (elapsed < 0L || elapsed > 300L) {
						delegate.m = false;
					}
					delegate.u();
					delegate.m = true;
					delegate.o = System.currentTimeMillis();
				}
				return false;
			}

			default: {
				Function2 function = (Function2) this.target;
				return (Boolean) function.invoke(view, motionEvent);
			}
		}
	}

	public TouchDispatcher(Object object, int kind) {
		this.kind = kind;
		this.target = object;
	}
}
