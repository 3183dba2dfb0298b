package app.review_prompt;

import com.privovik.common.event.Event;
import com.privovik.common.event.ParcelableUnit;
import com.privovik.mvu.v2.Upd;
import com.normetro.review_prompt.ReviewPrompt;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class ReviewPromptUpdate implements Function2<ReviewPromptAction, ReviewPrompt.State, Upd<ReviewPrompt.State, ReviewPromptAction, ReviewPrompt.Deps>> {
    public static final ReviewPromptUpdate INSTANCE = new ReviewPromptUpdate();

    /**
     * Keeps the first feedback the user gave; later feedback only re-triggers the event.
     */
    public static final Upd<ReviewPrompt.State, ReviewPromptAction, ReviewPrompt.Deps> update(ReviewPrompt.State state, ReviewFeedback reviewFeedback) {
        ReviewFeedback reviewFeedback2 = state.getUserAction();
        Set emptySets = Collections.emptySet();
        if (reviewFeedback2 == null) {
            reviewFeedback2 = reviewFeedback;
            return new Upd<>(new ReviewPrompt.State(reviewFeedback2, new Event<>(ParcelableUnit.INSTANCE)), emptySets);
        }
        reviewFeedback2 = state.getUserAction();
        return new Upd<>(new ReviewPrompt.State(reviewFeedback2, new Event<>(ParcelableUnit.INSTANCE)), emptySets);
    }

    /**
     * The view model's update: a button's feedback is kept and its effekt runs; a dismissal runs the
     * dismiss effekt and leaves the state as it is.
     */
    @Override
    public final Upd<ReviewPrompt.State, ReviewPromptAction, ReviewPrompt.Deps> invoke(ReviewPromptAction action, ReviewPrompt.State state) {
        if (action instanceof LoveItInput) {
            return new Upd(update(state, ReviewFeedback.LoveIt).getState(), Collections.singleton(LoveItEffekt.INSTANCE));
        } else if (action instanceof NeedsWorkInput) {
            return new Upd(update(state, ReviewFeedback.NeedsWork).getState(), Collections.singleton(NeedsWorkEffekt.INSTANCE));
        }
        return new Upd(state, Collections.singleton(DismissEffekt.INSTANCE));
    }
}
