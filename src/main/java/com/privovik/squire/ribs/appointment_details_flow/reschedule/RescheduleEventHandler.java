/*
 * Routes the reschedule screen's messages. One instance is built per stream, and the integer type
 * decides which message class accept casts to and how it reacts. Feature news opens agreement
 * prompts, incoming screen data is reshaped for the time-picker child, and time-picker results
 * become feature wishes or a close output. Agreement results pop or close the prompts, and view
 * events close the screen or are only logged. Every effect goes through the interactor's router,
 * child routings, feature and output consumers, so the handler keeps no state of its own.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule;

import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompts;
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime;

import java.util.Date;
import java.util.Objects;

import io.reactivex.functions.Consumer;

import com.privovik.common.logging.Logger;

public final class RescheduleEventHandler implements Consumer<Object> {
    // Selects which of the interactor's streams this handler serves
    public final int type;
    public final RescheduleInteractor interactor;

    public RescheduleEventHandler(RescheduleInteractor interactor, int type) {
        this.type = type;
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object o) throws Exception {
        switch (type) {
            case 0: {
                RescheduleFeature.News news = (RescheduleFeature.News) o;

                if (news instanceof RescheduleFeature.News.ShowAgreement) {
                    RescheduleFeature.News.ShowAgreement showAgreement = (RescheduleFeature.News.ShowAgreement) news;
                    // The prompts carried by the news are wrapped in a router configuration and
                    // pushed over the current content, so closing them later is a back-stack pop
                    // (case 3).
                    interactor.getRouter().push(new RescheduleRouter.Configuration.Content.AgreementPrompts(showAgreement.getPrompts()));
                } else if (news instanceof RescheduleFeature.News.Rescheduled) {
                    // Nothing to do here
                }
                return;
            }
            case 1: {
                Reschedule.Input data = (Reschedule.Input) o;

                if (data instanceof Reschedule.Input.SetData) {
                    Reschedule.Input.SetData setData = (Reschedule.Input.SetData) data;

                    // Shop id, barber id, shop timezone, services and the waiting-list flag are
                    // copied into the time picker's own input. A null timezone throws
                    // NullPointerException here and never reaches the picker.
                    @SuppressWarnings("ConstantConditions")
                    final ChooseTime.Input.SetData chooseTimeSetData = new ChooseTime.Input.SetData(
                            setData.getShop().getId(),
                            setData.getBarber().getId(),
                            Objects.requireNonNull(setData.getShop().getTimezone()),
                            setData.getServices(),
                            setData.getShop().getWaitingListEnabled()
                    );

                    // Only SetData is forwarded, and any other Input variant is dropped without
                    // effect.
                    interactor.getChooseTimeRouting().accept(chooseTimeSetData);
                }
                return;
            }
            case 2: {
                ChooseTime.Output output = (ChooseTime.Output) o;

                if (output instanceof ChooseTime.Output.Close) {
                    interactor.output.accept(Reschedule.Output.Close.INSTANCE);
                } else if (output instanceof ChooseTime.Output.ChosenTime) {
                    ChooseTime.Output.ChosenTime successData = (ChooseTime.Output.ChosenTime) output;

                    // Only the Date inside the selected time is passed on, wrapped in a SetTime
                    // wish.
                    @SuppressWarnings("ConstantConditions")
                    Date date = successData.getSelectedTime().getTime();

                    interactor.feature.accept(
                        new RescheduleFeature.Wish.SetTime(date)
                    );
                } else if (output instanceof ChooseTime.Output.ExpandCalendar) {
                    interactor.feature.accept(RescheduleFeature.Wish.Expand.INSTANCE);
                } else if (output instanceof ChooseTime.Output.ErrorOccurred) {
                    ChooseTime.Output.ErrorOccurred error = (ChooseTime.Output.ErrorOccurred) output;
                    // Time-picker errors are only logged: the screen stays open and the feature is
                    // not told.
                    Logger.error("Time choose failed with an error.", error.getThrowable());
                } else if (output instanceof ChooseTime.Output.WaitingListDateSelected) {
                    ChooseTime.Output.WaitingListDateSelected date = (ChooseTime.Output.WaitingListDateSelected) output;
                    // A waiting-list date is logged and not passed to the feature.
                    Logger.info("Waiting list was selected for date: " + date.getSelectedDate());
                }
                return;
            }
            case 3: {
                AgreementPrompts.Output output = (AgreementPrompts.Output) o;

                if (output instanceof AgreementPrompts.Output.Close) {
                    // Closing the prompts pops the configuration pushed in case 0, which shows the
                    // previous content again.
                    interactor.getRouter().popBackStack();
                } else if (output instanceof AgreementPrompts.Output.Accepted) {
                    // The feature records the agreement first, and then the prompts child is asked
                    // to close itself rather than being popped here.
                    interactor.feature.accept(RescheduleFeature.Wish.PromptsAgreed.INSTANCE);
                    interactor.getAgreementPromptsRouting().accept(AgreementPrompts.Input.RequestClose.INSTANCE);
                }
                return;
            }
            default: {
                RescheduleView.Event event = (RescheduleView.Event) o;

                if (event instanceof RescheduleView.Event.Close) {
                    interactor.output.accept(Reschedule.Output.Close.INSTANCE);
                } else if (event instanceof RescheduleView.Event.Reschedule) {
                    // Reschedule, HandleExpand and ConfirmReschedule only write a log line. Close
                    // is the one view event with an effect.
                    Logger.info("Reschedule clicked");
                } else if (event instanceof RescheduleView.Event.HandleExpand) {
                    Logger.info("Reschedule view expanded");
                } else if (event instanceof RescheduleView.Event.ConfirmReschedule) {
                    Logger.info("Reschedule confirmed");
                }
                return;
            }
        }
    }
}
