/*
 * Singleton effekt whose getBlock returns the block of an idle effekt wrapping a result handler
 * with switch index 2, the needs-work branch.
 */
package app.review_prompt;

import com.privovik.mvu.v2.Effekt;
import kotlin.jvm.functions.Function3;

public final class NeedsWorkEffekt implements Effekt {
  public static final NeedsWorkEffekt INSTANCE;
  public final Effekt effekt = Effekt.Companion.idle(new ReviewPromptResultHandler(null, 2));

  static {
    INSTANCE = new NeedsWorkEffekt();
  }

  @Override
  public final Function3 getBlock() {
    return effekt.getBlock();
  }
}
