/*
 * Turns a tap on the picture-choosing screen into a wish on the view's wishes consumer; one
 * listener class serves both buttons, and the int given at construction picks which wish a tap
 * sends.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture;

import android.view.View;

import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature;

public final class ChoosePictureClickListener implements View.OnClickListener {
    // 0 confirms the selection, any other value closes the screen
    public final int action;
    public final ChoosePictureViewImpl viewImpl;

    public ChoosePictureClickListener(ChoosePictureViewImpl choosePictureViewImpl, int i) {
        this.action = i;
        this.viewImpl = choosePictureViewImpl;
    }

    @Override
    public final void onClick(View view) {
        // The action is fixed per instance, so a listener built with 1, or with any negative
        // value, always sends Close.
        switch (this.action) {
            case 0:
                this.viewImpl.wishes.accept(ChoosePictureFeature.Wish.ConfirmSelection.INSTANCE);
                return;
            default:
                this.viewImpl.wishes.accept(ChoosePictureFeature.Wish.Close.INSTANCE);
                return;
        }
    }
}
