/*
 * Turns a Throwable into a RetrofitException that carries the call's request URL, then wraps it in
 * one of three error-emitting types chosen by kind. adapterWrapper does the conversion and call
 * supplies the request.
 */
package com.privovik.squire.data.network.error;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.functions.Function;

import retrofit2.Call;
import retrofit2.Call;

import io.reactivex.Completable;

// Takes a Throwable and returns an error source carrying a RetrofitException; kind selects the source type
public final class RetrofitErrorMapper implements Function {

  public final int kind;
  public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper adapterWrapper;
  public final Call call;

  public RetrofitErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper adapterWrapper, Call call, int kind) {
    this.kind = kind;
    this.adapterWrapper = adapterWrapper;
    this.call = call;
  }

  @Override
  public final Object apply(Object value) {
    var throwable = (Throwable) value;
    // Kind 0 wraps in Completable.error and kind 1 in Single.error. Every other value, negatives included,
    // goes through Observable.error.
    switch (kind) {
      case 0: {
        // The URL is read from call each time apply runs, not cached when the mapper is built.
        var ex = adapterWrapper.toRetrofitException(call.request().url().toString(), throwable);
        return Completable.error(ex);
      }
      case 1:
        return Single.error(adapterWrapper.toRetrofitException(call.request().url().toString(), throwable));
      default:
        return Observable.error(adapterWrapper.toRetrofitException(call.request().url().toString(), throwable));
    }
  }
}
