package app.review_prompt;

import com.privovik.mvu.v2.Effekt;
import com.privovik.mvu.v2.Effekt$Companion$invoke$1;

import ws.o_2;

public final class LoveItEffekt implements Effekt {
  public static final LoveItEffekt INSTANCE;
  /**
   * Wraps a handler with switchIndex 1, the love-it branch that clears the store and shows in-app
   * review.
   */
  public final Effekt$Companion$invoke$1 effekt = Effekt.Companion.getInstance().invoke(new ReviewPromptResultHandler(null, 1));

  static {
    INSTANCE = new LoveItEffekt();
  }

  @Override
  public final o_2 getHandler() {
    return effekt.block;
  }
}
