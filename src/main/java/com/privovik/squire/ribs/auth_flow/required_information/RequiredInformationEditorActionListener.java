/*
 * Lets the keyboard's action key submit the required-information form. The listener compares the
 * IME action id with the one that its code selects and calls the view's continue handler when they
 * match.
 */
package com.privovik.squire.ribs.auth_flow.required_information;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class RequiredInformationEditorActionListener implements TextView.OnEditorActionListener {

    // 0 reacts to the "done" IME action, anything else to "next".
    public final int action;

    public final RequiredInformationViewImpl viewImpl;

    public RequiredInformationEditorActionListener(RequiredInformationViewImpl requiredInformationViewImpl, int action) {
        this.action = action;
        this.viewImpl = requiredInformationViewImpl;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int action = this.action;
        RequiredInformationViewImpl requiredInformationViewImpl = this.viewImpl;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(requiredInformationViewImpl, "this$0");
                // 6 is EditorInfo.IME_ACTION_DONE. Returning true marks the key as consumed, and
                // returning false leaves any other action id to the system.
                if (actionId == 6) {
                    requiredInformationViewImpl.onContinueClicked();
                    return true;
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(requiredInformationViewImpl, "this$0");
                // 5 is EditorInfo.IME_ACTION_NEXT. Consuming it means this field submits the form
                // rather than letting the system handle the next key.
                if (actionId == 5) {
                    requiredInformationViewImpl.onContinueClicked();
                    return true;
                }
                return false;
        }
    }
}
