/*
 * Data-less singleton action; the listener dispatches it for action index 1.
 */
package app.review_prompt;

public final class LoveItInput
extends ReviewPromptAction {
    public static final LoveItInput INSTANCE = new LoveItInput();

    public LoveItInput() {
        super(null);
    }
}
