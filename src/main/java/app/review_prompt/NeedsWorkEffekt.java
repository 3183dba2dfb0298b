package app.review_prompt;

import com.privovik.mvu.v2.Effekt;
import com.privovik.mvu.v2.Effekt$Companion$invoke$1;

import ws.o_2;

public final class NeedsWorkEffekt implements Effekt {
  public static final NeedsWorkEffekt INSTANCE;
  /**
   * Wraps a handler with switchIndex 2, the needs-work branch that tracks feedback and opens a
   * support email.
   */
  public final Effekt$Companion$invoke$1 effekt = Effekt.Companion.getInstance().invoke(new ReviewPromptResultHandler(null, 2));

  static {
    INSTANCE = new NeedsWorkEffekt();
  }

  @Override
  public final o_2 getHandler() {
    return effekt.block;
  }
}
