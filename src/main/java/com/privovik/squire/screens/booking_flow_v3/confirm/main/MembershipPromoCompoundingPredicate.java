package com.privovik.squire.screens.booking_flow_v3.confirm.main;

import com.privovik.common.network.SquireException;
import com.privovik.common.trymonad.adapter.TryCall;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Recognises the server rejection of combining a membership discount with a promo code, so callers
 * can handle it apart from other HTTP errors.
 */
public final class MembershipPromoCompoundingPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // The cast throws ClassCastException for anything other than HttpErrorInfo; it also
        // assumes a non-null argument.
        TryCall.HttpErrorInfo it = (TryCall.HttpErrorInfo) obj;
        // Matches a 400 response whose single error message carries the compounding backend code
        if (it.getCode() == 400) {
            SquireException.HttpException.ErrorMessage message = it.getMessage();
            SquireException.HttpException.ErrorMessage.Single single;
            // Multi-message or other error shapes become null here and therefore never match.
            if (message instanceof SquireException.HttpException.ErrorMessage.Single) {
                single = (SquireException.HttpException.ErrorMessage.Single) message;
            } else {
                single = null;
            }
            // Comparison goes through Intrinsics.areEqual, so a null backend code is passed rather than
            // dereferenced.
            if (Intrinsics.areEqual(single != null ? single.getBackendCode() : null, "MembershipDiscountPromoCompoundingNotAllowed")) {
                return true;
            }
        }
        return false;
    }
}
