/*
 * Handles three streams for the cards screen's interactor in one Consumer: view events, feature
 * news and output from the add-new-card child. The action code picks the branch, and the casts
 * assume each instance is subscribed only to its matching stream. View events push the add-card
 * screen onto the router, and news closes the screen or shows a mapped error. Child output either
 * reloads the cards and sends RequestClose to the child, or pops the child and sends None. The
 * router is a late-set property of the interactor, so it must be assigned before any routing
 * branch runs.
 */
package com.privovik.squire.ribs.home_screen.cards;

import com.badoo.ribs.routing.router.Router;

import com.privovik.resources.Text;
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCard;
import com.privovik.squire.ribs.booking_flow.add_new_card.mapper.StateToViewModel;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class CardsEventConsumer implements Consumer<Object> {

    // 0 handles view events, 1 feature news, anything else AddNewCard output
    public final int action;

    public final CardsInteractor interactor;

    /**
     * A mismatch between action and stream fails with ClassCastException on the first item; for
     * example, action 1 fed a CardsView event.
     */
    public CardsEventConsumer(CardsInteractor cardsInteractor, int action) {
        this.action = action;
        this.interactor = cardsInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        switch (this.action) {
            case 0:
                CardsView.Event event = (CardsView.Event) obj;
                int i10 = CardsInteractor.INITIAL_VALUE;
                CardsInteractor cardsInteractor = this.interactor;
                Intrinsics.checkNotNullParameter(cardsInteractor, "this$0");
                // Only AddNewCard is acted on; every other view event is just logged below.
                if (event instanceof CardsView.Event.AddNewCard) {
                    Router router = cardsInteractor.getRouter();
                    if (router != null) {
                        router.push(CardsRouter.Configuration.Content.AddNewCard.INSTANCE);
                        return;
                    } else {
                        // A null router means the late-set property was never assigned; the helper
                        // throws there, so the throw null line is not reached.
                        Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                }
                Timber.i("CardsView event: " + event);
                return;
            case 1:
                CardsFeature.News news = (CardsFeature.News) obj;
                int i11 = CardsInteractor.INITIAL_VALUE;
                CardsInteractor cardsInteractor2 = this.interactor;
                Intrinsics.checkNotNullParameter(cardsInteractor2, "this$0");
                if (news instanceof CardsFeature.News.Close) {
                    cardsInteractor2.output.accept(Cards.Output.Close.INSTANCE);
                    return;
                } else if (news instanceof CardsFeature.News.Error) {
                    // The throwable is mapped to display Text by the add-new-card StateToViewModel
                    // mapper before the interactor's error shower shows it.
                    Text map = StateToViewModel.INSTANCE.map(((CardsFeature.News.Error)news).getThrowable());
                    cardsInteractor2.errorShower.showError(map);
                    return;
                } else {
                    return;
                }
            default:
                AddNewCard.Output output = (AddNewCard.Output) obj;
                int i12 = CardsInteractor.INITIAL_VALUE;
                CardsInteractor cardsInteractor3 = this.interactor;
                Intrinsics.checkNotNullParameter(cardsInteractor3, "this$0");
                if (output instanceof AddNewCard.Output.CardAdded) {
                    // On CardAdded the feature is asked to reload the cards first, and only then
                    // is RequestClose sent through the interactor's getDisposables() consumer.
                    cardsInteractor3.feature.accept(CardsFeature.Wish.LoadCards.INSTANCE);
                    cardsInteractor3.getDisposables().accept(AddNewCard.Input.RequestClose.INSTANCE);
                    return;
                } else if (output instanceof AddNewCard.Output.Close) {
                    Router router2 = cardsInteractor3.getRouter();
                    if (router2 != null) {
                        // The add-card screen is popped before None is sent through
                        // getDisposables(), so that input goes out only after the screen has left
                        // the back stack.
                        router2.popBackStack();
                        cardsInteractor3.getDisposables().accept(AddNewCard.Input.None.INSTANCE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                } else {
                    // Any other child output is ignored, as is any news other than Close and
                    // Error.
                    return;
                }
        }
    }
}
