/*
 * Consumes the three RxJava streams of a permissions-request screen, with the constructor index
 * deciding which stream an instance handles and the shared PermissionsRequestInteractor supplying
 * all state. Inputs may close the modal view. View events may record and launch the permission
 * request, open system settings through the interactor's intent factory, or emit a Close output.
 * Permission results call onPermissionGranted when the interactor's permission is among those
 * granted. The request launched here adds 1 as its low request code, and the result branch accepts
 * only events whose request code is 1.
 */
package com.privovik.squire.ribs.utility.permissions_request;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.badoo.ribs.android.requestcode.RequestCodeDoesntFitInMask;
import com.privovik.squire.screens.ribs.ActivityStarterImpl;
import com.privovik.squireui.utils.ModalView;

import java.util.Collection;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import com.badoo.ribs.android.permissionrequester.EmptyPermissionsResult;
import com.badoo.ribs.android.permissionrequester.PermissionRequester;
import com.badoo.ribs.android.permissionrequester.PermissionsEvent;
import com.badoo.ribs.android.permissionrequester.PermissionsResult;
import com.badoo.ribs.android.requestcode.RequestCodeBasedEvent;
import com.badoo.ribs.android.requestcode.RequestCodeRegistry;

import androidx.core.app.ActivityCompat;
import timber.log.Timber;

public final class PermissionsRequestConsumer implements Consumer<Object> {

    public PermissionsRequestConsumer(PermissionsRequestInteractor permissionsRequestInteractor, int index) {
        this.index = index;
        this.interactor = permissionsRequestInteractor;
    }

    // The index selects what this consumer handles: 0 inputs, 1 view events, otherwise permission results.
    @Override
    public final void accept(Object obj) throws Exception {
        int index = this.index;
        PermissionsRequestInteractor interactor = this.interactor;
        switch (index) {
            case 0:
                // The cast assumes an index-0 instance is subscribed only to the input stream; any
                // other object type throws ClassCastException here.
                PermissionsRequest.Input input = (PermissionsRequest.Input) obj;
                HashMap hashMap = PermissionsRequestInteractor.requests;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // RequestClose closes the modal view only when one is attached; with a null
                // modalView the input is dropped without effect.
                if (input instanceof PermissionsRequest.Input.RequestClose) {
                    PermissionsRequestView modalView = interactor.modalView;
                    if (modalView != null) {
                        modalView.close();
                        return;
                    }
                    return;
                } else if (input instanceof PermissionsRequest.Input.None) {
                    Timber.i("PermissionsRequest input: None");
                    return;
                } else {
                    return;
                }
            case 1:
                PermissionsRequestView.Event event = (PermissionsRequestView.Event) obj;
                HashMap hashMap2 = PermissionsRequestInteractor.requests;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                if (event instanceof PermissionsRequestView.Event.RequestPermissionsAction) {
                    SharedPreferences.Editor edit = interactor.preferences.edit();
                    PermissionType permissionType = interactor.permissionType;
                    // Before the request is launched, true is stored in shared preferences under
                    // the permission's own name as key; apply writes asynchronously.
                    edit.putBoolean(permissionType.permission, true).apply();
                    String[] permissions = {permissionType.permission};
                    PermissionRequester requester = (PermissionRequester) interactor.permissionRequester;
                    requester.getClass();
                    String uuid = interactor.request.uuid.toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "uuid.toString()");
                    RequestCodeRegistry registry = requester.getRequestCodeRegistry();
                    registry.getClass();
                    // Request code 1 must fit the registry mask, so bit 0 of the mask must be set.
                    // For example, a mask of 0xFF gives 1 and passes, while a mask with a clear
                    // lowest bit gives 0 and throws RequestCodeDoesntFitInMask. That message
                    // reports the allowed max as 2^lowerBits - 1, which is 255 for 8 lower bits.
                    int lowBit = registry.getRequestCodeMask() & 1;
                    if (1 != lowBit) {
                        String message = "Requestcode '1' does not fit requirements. Allowed min: 1, max: "
                                + ((int) Math.pow(2.0, registry.getLowerBits()) - 1);
                        throw new RequestCodeDoesntFitInMask(message);
                    } else {
                        // The launched code combines the group value generated from this request's
                        // UUID with low code 1, which is the code the result branch below matches.
                        int requestCode = registry.generateGroup(uuid) + lowBit;
                        ActivityCompat.requestPermissions(requester.getActivity(), permissions, requestCode);
                        return;
                    }
                } else if (event instanceof PermissionsRequestView.Event.GoToSettings) {
                    // Settings open by invoking the interactor's static intent factory with the
                    // fragment's context and starting the returned intent from that fragment;
                    // requireContext throws if the fragment is not attached.
                    kotlin.jvm.functions.Function1 createIntent = PermissionsRequestInteractor.openPermissionSettings;
                    ActivityStarterImpl activityStarter = (ActivityStarterImpl) interactor.activityStarter;
                    activityStarter.getClass();
                    Intrinsics.checkNotNullParameter(createIntent, "createIntent");
                    Fragment fragment = activityStarter.getFragment();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                    fragment.startActivity((Intent) createIntent.invoke(context));
                    return;
                } else if (event instanceof PermissionsRequestView.Event.Close) {
                    // Close does not touch the view here; it only emits the Close output singleton
                    // to the interactor's output consumer.
                    interactor.output.accept(PermissionsRequest.Output.Close.INSTANCE);
                    return;
                } else {
                    return;
                }
            default:
                // Every index other than 0 or 1 is treated as a PermissionsEvent, so a mismatched
                // object throws ClassCastException.
                RequestCodeBasedEvent permissionResult = (PermissionsEvent) obj;
                HashMap hashMap3 = PermissionsRequestInteractor.requests;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // Only results whose request code equals 1 are handled; results for other request codes are
                // ignored.
                if (permissionResult.getRequestCode() == 1) {
                    if (permissionResult instanceof PermissionsResult) {
                        PermissionsResult permissionsResult = (PermissionsResult) permissionResult;
                        Collection collection = permissionsResult.getGranted();
                        // Permission counts as granted when it appears in the granted list;
                        // if it is absent nothing happens and no denial is
                        // reported.
                        if (collection.contains(interactor.permissionType.permission)) {
                            interactor.onPermissionGranted();
                            return;
                        }
                        return;
                    } else if (permissionResult instanceof EmptyPermissionsResult) {
                        // A cancelled request is only logged; nothing is sent to the output and no
                        // other state changes.
                        Timber.i("Location permission cancelled");
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    public final int index;
    public final PermissionsRequestInteractor interactor;
}
