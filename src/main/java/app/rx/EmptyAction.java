/*
 * An RxJava Action whose run does nothing; toString names it EmptyAction.
 */
package app.rx;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
  @Override
  public final void run() {
  }

  @Override
  public final String toString() {
    return "EmptyAction";
  }
}
