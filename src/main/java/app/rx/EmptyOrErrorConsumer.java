/*
 * Consumer whose behavior depends on kind: kind 0 ignores every value, while any other kind treats
 * the value as a Throwable and reports it to RxJavaPlugins.onError wrapped in
 * OnErrorNotImplementedException.
 */
package app.rx;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

import io.reactivex.plugins.RxJavaPlugins;

public final class EmptyOrErrorConsumer implements Consumer {
  public final int kind;

  public EmptyOrErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final String toString() {
    switch(this.kind) {
      case 0:
        return "EmptyConsumer";
      default:
        return super.toString();
    }
  }

  @Override
  public final void accept(Object value) {
    switch(this.kind) {
      case 0:
         return;
      default:
         // A value that is not a Throwable throws ClassCastException here.
         Throwable error = (Throwable)value;
         RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
         return;
    }
  }
}
