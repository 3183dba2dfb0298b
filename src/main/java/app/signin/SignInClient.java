/*
 * Sign-in client built on GoogleApi with SignInApi.API and the given options. signOut clears local
 * storage, then either completes at once with RESULT_SUCCESS or runs a SignOutCall through the API
 * client, depending on getServiceAvailability. That method works out a code of 2, 3 or 4 and
 * caches it in a static field.
 */
package app.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.PendingResultUtil;

import prefs.PackageUtils;

import signinsupport.SignInLogger;
import signinsupport.SignOutCall;

import authapi.SignInApi;

public final class SignInClient extends GoogleApi<GoogleSignInOptions> {
    // 1 means not yet determined; the computed value is cached here.
    public static int cachedAvailability = 1;

    public SignInClient(Activity activity, GoogleSignInOptions signInOptions) {
        super(activity, SignInApi.API, signInOptions, new ApiExceptionMapper());
    }

    public SignInClient(Context activity, GoogleSignInOptions signInOptions) {
        super(activity, SignInApi.API, signInOptions, new ApiExceptionMapper());
    }

    public final void signOut() {
        GoogleApiClient asGoogleApiClient = asGoogleApiClient();
        Context applicationContext = getApplicationContext();
        // Only availability 3 takes the immediate-success path; 2 and 4 both send a SignOutCall to
        // the service.
        boolean isCalled = getServiceAvailability() == 3;
        SignInLogger.LOG.d("Signing out");
        // Storage is cleared before the branch, so it happens on both paths.
        SignInLogger.clearStorage(applicationContext);
        PendingResultUtil.toVoidTask(isCalled ? PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, asGoogleApiClient) : asGoogleApiClient.execute(new SignOutCall(asGoogleApiClient)));
    }

    public final synchronized int getServiceAvailability() {
        // A cached value other than 1 returns at once; because the field is static, a value found
        // by one instance is reused by all.
        int i = cachedAvailability;
        if (i != 1) {
            return i;
        }
        Context applicationContext = getApplicationContext();
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(applicationContext, 12451000);
        // 0 is ConnectionResult.SUCCESS, which maps to 4.
        if (isGooglePlayServicesAvailable == 0) {
            cachedAvailability = 4;
            return 4;
        } else if (instance.getErrorResolutionIntent(applicationContext, isGooglePlayServicesAvailable, null) != null || PackageUtils.getPackageState(applicationContext, "com.google.android.gms.auth.api.fallback") == 0) {
            cachedAvailability = 2;
            return 2;
        } else {
            // Otherwise the result is 3, which makes signOut skip the service call.
            cachedAvailability = 3;
            return 3;
        }
    }
}
