package app.serial.markers;

import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.financialconnections.FinancialConnectionsSheetResult;

import listener.Listener;
import nr.c_2;
import sheet.ResultListener;

/**
 * Passes a Financial Connections sheet result to the listener's onResult function. All variant
 * values take the same path, so the variant does not change behavior.
 */
public final class DordeVikResultCallback implements ActivityResultCallback {
    public final int variant;
    public final Listener callback;

    public DordeVikResultCallback(Listener callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object obj) {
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
     * The listener must be a ResultListener, or the cast throws ClassCastException. The result
     * goes through c_2.v with the label "it" before it is delivered.
     */
    public final void handleResult(FinancialConnectionsSheetResult result) {
        int i = this.variant;
        Listener target = this.callback;
        switch (i) {
            case 0:
                c_2.v(result, "it");
                ((ResultListener) target).onResult.invoke(result);
                return;
            case 1:
                c_2.v(result, "it");
                ((ResultListener) target).onResult.invoke(result);
                return;
            default:
                c_2.v(result, "it");
                ((ResultListener) target).onResult.invoke(result);
                return;
        }
    }
}
