/*
 * Data-less singleton action; the update answers it with the dismiss effekt.
 */
package app.review_prompt;

public final class DismissedInput
extends ReviewPromptAction {
    public static final DismissedInput INSTANCE = new DismissedInput();

    public DismissedInput() {
        super(null);
    }
}
