package app.review_prompt;

import com.privovik.mvu.v2.Effekt;
import kotlin.jvm.functions.Function3;

public final class LoveItEffekt implements Effekt {
  public static final LoveItEffekt INSTANCE;
  /**
   * Wraps a handler with switchIndex 1, the love-it branch that records love it and shows in-app
   * review.
   */
  public final Effekt effekt = Effekt.Companion.idle(new ReviewPromptResultHandler(null, 1));

  static {
    INSTANCE = new LoveItEffekt();
  }

  @Override
  public final Function3 getBlock() {
    return effekt.getBlock();
  }
}
