/*
 * Handles the editor action of a text field by calling the hideKeyboard helper with the view's
 * context and then clearing the field's focus.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privovik.common.utils.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AddTipEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView view, int i10, KeyEvent keyEvent) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "v.context");
        ExtensionsKt.hideKeyboard(context, view);
        view.clearFocus();
        // Returning true reports the action as handled, so Android skips its default handling for
        // it.
        return true;
    }
}
