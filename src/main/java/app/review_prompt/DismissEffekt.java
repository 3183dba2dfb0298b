package app.review_prompt;

import com.privovik.mvu.v2.Effekt;
import com.privovik.mvu.v2.Effekt$Companion$invoke$1;

import ws.o_2;

public final class DismissEffekt implements Effekt {
  public static final DismissEffekt INSTANCE;
  /**
   * Wraps a handler with switchIndex 0, the closed branch that tracks "closed" and signals
   * dismissal.
   */
  public final Effekt$Companion$invoke$1 effekt = Effekt.Companion.getInstance().invoke(new ReviewPromptResultHandler(null, 0));

  static {
    INSTANCE = new DismissEffekt();
  }

  @Override
  public final o_2 getHandler() {
    return effekt.block;
  }
}
