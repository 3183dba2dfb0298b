/*
 * One flag switches two roles. As a Creator, create turns a Context into an Intent that opens
 * MainActivity; as a Function, apply turns a load error into a MainFlowFeature effect. When enabled is true, the
 * intent gets extra flags and HTTP 4xx errors become DeeplinkAuthError. When it is false, no flags
 * are added and every error becomes LoadFailed.
 */
package com.privovik.squire.android.screens;

import android.content.Context;
import android.content.Intent;

import com.privovik.common.network.SquireException;
import com.privovik.squire.android.main.MainActivity;
import com.privovik.squire.data.network.error.RetrofitException;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import retrofit2.Response;

import com.github.terrakok.cicerone.androidx.Creator;

public final class MainFlowMapper implements Creator, Function {

    public final boolean enabled;

    /**
     * The no-argument constructor turns on both the intent flags and the 4xx mapping.
     */
    public MainFlowMapper() {
        this(true);
    }

    @Override
    public final Object create(Object obj) {
        Context context = (Context) obj;
        Intent intent = new Intent(context, (Class<?>) MainActivity.class);
        if (this.enabled) {
            intent.addFlags(268468224);
        }
        return intent;
    }

    public MainFlowMapper(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        boolean enabled = this.enabled;
        boolean isClientError = false;
        if (enabled && (error instanceof RetrofitException)) {
            RetrofitException retrofitException = (RetrofitException) error;
            // code stays 0 when the exception carries no response, and 0 is outside 400..499, so
            // those errors end as LoadFailed.
            int code = 0;
            Response response = retrofitException.getResponse();
            if (response != null) {
                code = response.code();
            }
            SquireException.Companion.getClass();
            // Example: a RetrofitException whose code is 404 gives DeeplinkAuthError, while 500 or
            // 399 gives LoadFailed(error), as does any error that is not a RetrofitException.
            if (400 <= code && code < 500) {
                isClientError = true;
            }
            if (isClientError) {
                return MainFlowFeature.Effect.DeeplinkAuthError.INSTANCE;
            }
        }
        return new MainFlowFeature.Effect.LoadFailed(error);
    }
}
