/*
 * Adapts an activity result into a call on a Financial Connections sheet result callback.
 * onActivityResult casts the raw result and hands it to handleResult, which null-checks it and
 * forwards it to the stored callback. Every variant value takes the same path through both
 * methods.
 */
package app.serial.markers;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.financialconnections.FinancialConnectionsSheetResult;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DordeVikResultCallback implements ActivityResultCallback {
    /**
     * Chooses a switch branch in both methods, yet all branches do the same work, so any int gives
     * the same behaviour.
     */
    public final int variant;
    public final FinancialConnectionsSheetResultCallback callback;

    /**
     * Takes the callback first and the variant second, the reverse of the field order.
     */
    public DordeVikResultCallback(FinancialConnectionsSheetResultCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Any result that is not a FinancialConnectionsSheetResult fails the cast with a
        // ClassCastException before handleResult runs.
        int i = this.variant;
        switch (i) {
            case 0:
                handleResult((FinancialConnectionsSheetResult) obj);
                return;
            case 1:
                handleResult((FinancialConnectionsSheetResult) obj);
                return;
            default:
                handleResult((FinancialConnectionsSheetResult) obj);
                return;
        }
    }

    /**
     * The result is checked non-null with the label "it" before it is delivered to the sheet's
     * result callback.
     */
    public final void handleResult(FinancialConnectionsSheetResult result) {
        int i = this.variant;
        FinancialConnectionsSheetResultCallback target = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(result, "it");
                target.onFinancialConnectionsSheetResult(result);
                return;
            case 1:
                Intrinsics.checkNotNullExpressionValue(result, "it");
                target.onFinancialConnectionsSheetResult(result);
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(result, "it");
                target.onFinancialConnectionsSheetResult(result);
                return;
        }
    }
}
