/*
 * Forwards a click on the cards view to the view's containerFeature as a CardsView event, so one
 * class serves both buttons. The action code given to the constructor chooses AddNewCard (0) or
 * Close (any other value).
 */
package com.privovik.squire.ribs.home_screen.cards;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CardsViewClickListener implements View.OnClickListener {

    // 0 sends AddNewCard, anything else sends Close
    public final int action;

    public final CardsViewImpl viewImpl;

    public CardsViewClickListener(CardsViewImpl cardsViewImpl, int action) {
        this.action = action;
        this.viewImpl = cardsViewImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CardsViewImpl cardsViewImpl = this.viewImpl;
        switch (action) {
            case 0:
                // Throws when the listener holds a null view, so no event is sent in that case.
                Intrinsics.checkNotNullParameter(cardsViewImpl, "this$0");
                cardsViewImpl.containerFeature.accept(CardsView.Event.AddNewCard.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(cardsViewImpl, "this$0");
                cardsViewImpl.containerFeature.accept(CardsView.Event.Close.INSTANCE);
                return;
        }
    }
}
