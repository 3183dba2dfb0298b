/*
 * Error handler for loading an appointment by confirmation code in an RxJava chain. Every failure
 * is logged with the code and the openAppointment flag. If the load was neither opening an
 * appointment nor started from the splash screen, and the error is a RetrofitException whose HTTP
 * response has status 409, the user is signed out by sending SignedOut to the actor's
 * authorization feature.
 */
package app.mainflow;

import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.network.error.RetrofitException;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import com.privovik.common.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class LoadFailureHandler implements Consumer {
    public final String code;
    public final boolean openAppointment;
    public final boolean fromSplash;
    public final MainFlowFeature.ActorImpl actor;

    @Override
    public final void accept(Object value) {
        Throwable e = (Throwable) value;
        String code = this.code;
        Intrinsics.checkNotNullParameter(code, "$code");
        MainFlowFeature.ActorImpl actor = this.actor;
        Intrinsics.checkNotNullParameter(actor, "this$0");
        Logger logger = Logger.INSTANCE;
        boolean openAppointment = this.openAppointment;
        logger.error("Couldn't load an appointment with code " + code + ", openAppointment:" + openAppointment, e);
        // Any other error, a missing response or a status other than 409 is only logged.
        if (!openAppointment && !fromSplash && e instanceof RetrofitException) {
            Response responseInfo = ((RetrofitException) e).getResponse();
            if ((responseInfo != null && responseInfo.code() == 409 ? 1 : 0) != 0) {
                logger.info("Got a 409 on splashscreen when loading the main reservation. Signing out...");
                actor.authorizationFeature.accept(AuthorizationFeature.Wish.SignedOut.INSTANCE);
            }
        }
    }

    /**
     * The argument order differs from the field order, with the actor first.
     */
    public LoadFailureHandler(MainFlowFeature.ActorImpl actor, String code, boolean openAppointment, boolean fromSplash) {
        this.code = code;
        this.openAppointment = openAppointment;
        this.fromSplash = fromSplash;
        this.actor = actor;
    }
}
