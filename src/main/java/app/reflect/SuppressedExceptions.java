/*
 * Searches Throwable's public methods once, when the class loads, for addSuppressed taking a
 * single Throwable, and stores it in addSuppressedMethod, or null if none matches.
 */
package app.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedExceptions {
  public static final Method addSuppressedMethod;

  static {
    Method found = null;
    Method[] throwableMethods = Throwable.class.getMethods();
    Intrinsics.checkNotNullExpressionValue(throwableMethods,
        "throwableMethods");
    int count = throwableMethods.length;
    int index = 0;

    boolean matches;
    while (true) {
      if (index >= count) {
        // Reaching the end without a match resets found, so a last method that did not match is
        // never kept.
        found = null;
        break;
      }

      found = throwableMethods[index];
      if (Intrinsics.areEqual(found.getName(), "addSuppressed")) {
        Class[] parameterTypes = found.getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
        // Only a method with exactly one parameter can match; any other count gives a null type
        // that fails the comparison.
        Class parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
        matches = Intrinsics.areEqual(parameterType, Throwable.class);
      } else {
        matches = false;
      }

      if (matches) {
        break;
      }

      ++index;
    }

    addSuppressedMethod = found;

    // Looks for getSuppressed; the result is not used.
    for(index = 0; index < count; ++index) {
      if (Intrinsics.areEqual(throwableMethods[index].getName(), "getSuppressed")) {
        break;
      }
    }

  }
}
