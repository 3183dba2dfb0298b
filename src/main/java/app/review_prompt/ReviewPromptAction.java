package app.review_prompt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the review prompt's buttons send to its view model: LoveItInput, NeedsWorkInput, DismissedInput.
 */
public abstract class ReviewPromptAction {

    public ReviewPromptAction(DefaultConstructorMarker marker) {
    }
}
