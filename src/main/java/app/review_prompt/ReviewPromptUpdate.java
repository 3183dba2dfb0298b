package app.review_prompt;

import com.privovik.common.event.Event;
import com.privovik.common.event.ParcelableUnit;
import com.privovik.mvu.v2.Upd;
import com.normetro.review_prompt.ReviewPrompt$State;

import ms.n0_2;

public final class ReviewPromptUpdate {
    public static final ReviewPromptUpdate INSTANCE = new ReviewPromptUpdate();

    /**
     * Keeps the first feedback the user gave; later feedback only re-triggers the event.
     */
    public static final Upd update(ReviewPrompt$State state, ReviewFeedback reviewFeedback) {
        ReviewFeedback reviewFeedback2 = state.userAction;
        n0_2 emptySets = n0_2.y;
        if (reviewFeedback2 == null) {
            reviewFeedback2 = reviewFeedback;
            return new Upd<>(new ReviewPrompt$State(reviewFeedback2, new Event<>(ParcelableUnit.INSTANCE)), emptySets);
        }
        reviewFeedback2 = state.userAction;
        return new Upd<>(new ReviewPrompt$State(reviewFeedback2, new Event<>(ParcelableUnit.INSTANCE)), emptySets);
    }
}
