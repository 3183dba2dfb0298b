/*
 * Builds an HttpClientProvider for Toothpick by resolving, from the requesting scope, the Context,
 * seven interceptors, the OkHttp timeout settings and the token authenticator, then passing all
 * ten to the constructor. Every lookup happens before construction, so one unbound type stops the
 * whole client setup.
 */
package com.privovik.squire.data.network.di.providers;

import android.content.Context;

import com.privovik.common.data.environment.SubEnvironmentSwitchInterceptor;
import com.privovik.common.network.authenticator.TokenAuthenticator;
import com.privovik.common.network.interceptors.AuthorizationInterceptor;
import com.privovik.common.network.interceptors.CheckSumInterceptor;
import com.privovik.common.network.interceptors.DebugApiDelayInterceptor;
import com.privovik.common.network.interceptors.ErrorToastInterceptor;
import com.privovik.common.network.interceptors.MaintenanceInterceptor;
import com.privovik.common.network.interceptors.TokenRefreshInterceptor;

import toothpick.Factory;
import toothpick.Scope;

public final class HttpClientProvider__Factory implements Factory<HttpClientProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public HttpClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is keyed by Context, not Application, so the scope needs a binding for the
    // Context class itself.
    Context context = targetScope.getInstance(Context.class);
    AuthorizationInterceptor authorizationInterceptor = targetScope.getInstance(
            AuthorizationInterceptor.class
    );
    CheckSumInterceptor checkSumInterceptor = targetScope.getInstance(CheckSumInterceptor.class);
    DebugApiDelayInterceptor debugApiDelayInterceptor = targetScope.getInstance(
            DebugApiDelayInterceptor.class
    );
    com.privovik.common.network.interceptors.ErrorToastInterceptor errorToastInterceptor = targetScope.getInstance(
            com.privovik.common.network.interceptors.ErrorToastInterceptor.class
    );
    com.privovik.common.network.interceptors.MaintenanceInterceptor maintenanceInterceptor = targetScope.getInstance(
            com.privovik.common.network.interceptors.MaintenanceInterceptor.class
    );
    com.privovik.common.data.environment.SubEnvironmentSwitchInterceptor subEnvironmentSwitchInterceptor = targetScope.getInstance(
            com.privovik.common.data.environment.SubEnvironmentSwitchInterceptor.class
    );
    // OkHttpClientTimeouts is resolved like the other inputs, so its values are whatever the
    // scope's binding supplies.
    OkHttpClientTimeouts okHttpClientTimeouts = targetScope.getInstance(
            OkHttpClientTimeouts.class
    );
    // TokenAuthenticator and TokenRefreshInterceptor are resolved separately, and this factory
    // only hands both over without setting any relation between them.
    com.privovik.common.network.authenticator.TokenAuthenticator tokenAuthenticator = targetScope.getInstance(
            com.privovik.common.network.authenticator.TokenAuthenticator.class
    );
    com.privovik.common.network.interceptors.TokenRefreshInterceptor tokenRefreshInterceptor = targetScope.getInstance(
            com.privovik.common.network.interceptors.TokenRefreshInterceptor.class
    );
    // All ten arguments have different types, so a wrong order fails to compile rather than
    // putting one interceptor in another's place.
    return new HttpClientProvider(
            context,
            authorizationInterceptor,
            checkSumInterceptor,
            debugApiDelayInterceptor,
            errorToastInterceptor,
            maintenanceInterceptor,
            subEnvironmentSwitchInterceptor,
            okHttpClientTimeouts,
            tokenAuthenticator,
            tokenRefreshInterceptor
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation checks answer false, so Toothpick does not hold a single
   * HttpClientProvider on this factory's account.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
