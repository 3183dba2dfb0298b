/*
 * Data-less singleton action; the listener dispatches it for action indexes other than 0 and 1.
 */
package app.review_prompt;

public final class NeedsWorkInput
extends ReviewPromptAction {
    public static final NeedsWorkInput INSTANCE = new NeedsWorkInput();

    public NeedsWorkInput() {
        super(null);
    }
}
