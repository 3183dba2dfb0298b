/*
 * Returns the same stored value, possibly null, from call and from apply, where the input is
 * ignored.
 */
package app.rx;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable, Function {
  public final Object value;

  public ConstantCallable(Object value) {
    this.value = value;
  }

  @Override
  public final Object apply(Object input) {
    return this.value;
  }

  @Override
  public final Object call() {
    return this.value;
  }
}
