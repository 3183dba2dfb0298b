/*
 * Adds one throwable as suppressed to another through the reflectively found addSuppressed method,
 * doing nothing when that method was not found; createSink returns a new
 * FallbackThreadLocalRandom.
 */
package app.reflect;

import kotlin.random.Random;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class SuppressedAdder {
  public void addSuppressed(
      Throwable cause, Throwable exception) {
    // Any failure, a null argument or an exception from invoke, is rethrown as is, without
    // wrapping.
    try {
      Intrinsics.checkNotNullParameter(cause, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");
      Method addSuppressedMethod = SuppressedExceptions.addSuppressedMethod;
      if (addSuppressedMethod != null) {
        // cause is the receiver, so exception is recorded as suppressed on cause.
        addSuppressedMethod.invoke(cause, exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public Random createSink() {
    return new kotlin.random.FallbackThreadLocalRandom();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
