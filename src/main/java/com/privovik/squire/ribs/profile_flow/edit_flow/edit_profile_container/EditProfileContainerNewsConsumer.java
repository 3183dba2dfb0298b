/*
 * Consumer shared by two streams of the edit-profile container interactor, with the action value
 * fixed at construction saying which stream an instance listens to. Feature wishes are checked for
 * Close, and flow connector news is turned either into interactor output or into a new wish fed
 * back to the feature.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container;

import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.FlowConnector;
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature;

import com.privovik.common.logging.Logger;

import io.reactivex.functions.Consumer;

public final class EditProfileContainerNewsConsumer implements Consumer<Object> {
    // 0 handles feature wishes, any other value handles flow connector news
    public final int action;
    public final EditProfileContainerInteractor interactor;

    public EditProfileContainerNewsConsumer(EditProfileContainerInteractor editProfileContainerInteractor, int i) {
        this.action = i;
        this.interactor = editProfileContainerInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast in each branch assumes the instance is subscribed only to the matching stream;
        // an object of the other type throws ClassCastException here.
        switch (this.action) {
            case 0:
                {
                    EditProfileContainerFeature.Wish wish = (EditProfileContainerFeature.Wish) obj;
                    // Only Close leaves the container as output; every other wish is logged at
                    // debug level and otherwise dropped.
                    if (wish instanceof EditProfileContainerFeature.Wish.Close) {
                        this.interactor.output.accept(EditProfileContainer.Output.Close.INSTANCE);
                    } else {
                        Logger.debug("EditProfileContainerFeature wish: " + wish, null);
                    }
                    return;
                }
            default:
                {
                    // Any action other than 0 lands here, so such an instance must receive only
                    // FlowConnector.News.
                    FlowConnector.News news = (FlowConnector.News) obj;
                    if (news instanceof FlowConnector.News.Success) {
                        this.interactor.output.accept(EditProfileContainer.Output.Success.INSTANCE);
                    } else if (news instanceof FlowConnector.News.SaveButtonEnabled) {
                        EditProfileContainerFeature.Wish.UpdateSaveButtonEnabledState state = new EditProfileContainerFeature.Wish.UpdateSaveButtonEnabledState(((FlowConnector.News.SaveButtonEnabled)news).getEnabled());
                        this.interactor.feature.accept(state);
                    }
                    return;
                }
        }
    }
}
