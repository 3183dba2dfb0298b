/*
 * Singleton effekt for a dismissal: getBlock returns the block of an idle effekt wrapping a result
 * handler with switch index 0, the closed branch.
 */
package app.review_prompt;

import com.privovik.mvu.v2.Effekt;
import kotlin.jvm.functions.Function3;

public final class DismissEffekt implements Effekt {
  public static final DismissEffekt INSTANCE;
  public final Effekt effekt = Effekt.Companion.idle(new ReviewPromptResultHandler(null, 0));

  static {
    INSTANCE = new DismissEffekt();
  }

  @Override
  public final Function3 getBlock() {
    return effekt.getBlock();
  }
}
