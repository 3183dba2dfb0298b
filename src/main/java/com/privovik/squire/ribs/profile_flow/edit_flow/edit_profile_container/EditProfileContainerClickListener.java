/*
 * Click handler for the edit-profile container view; the int given at construction picks one of
 * three behaviours. Two of them send a wish to the feature through the view's wishes consumer, and
 * one acts on the view directly.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature;

public final class EditProfileContainerClickListener implements View.OnClickListener {
    // 0 dismisses unless the keyboard was hidden, 1 minimizes, any other value performs the action
    public final int action;
    public final EditProfileContainerViewImpl viewImpl;

    public EditProfileContainerClickListener(EditProfileContainerViewImpl editProfileContainerViewImpl, int i) {
        this.action = i;
        this.viewImpl = editProfileContainerViewImpl;
    }

    @Override
    public final void onClick(View view) {
        // Values above 1, and negative ones, all fall to the default branch and send
        // PerformAction.
        switch (this.action) {
            case 0:
                {
                    // Uses the clicked view's context, so hiding the keyboard works from whichever
                    // view carries this listener.
                    Context context = view.getContext();
                    // A tap that only closes an open keyboard does not also dismiss, so the first
                    // tap hides the keyboard and a second one dismisses.
                    if (!ExtensionsKt.hideKeyboard(context, view)) {
                        this.viewImpl.dismiss();
                    }
                    return;
                }
            case 1:
                this.viewImpl.wishes.accept(EditProfileContainerFeature.Wish.Minimize.INSTANCE);
                return;
            default:
                this.viewImpl.wishes.accept(EditProfileContainerFeature.Wish.PerformAction.INSTANCE);
                return;
        }
    }
}
