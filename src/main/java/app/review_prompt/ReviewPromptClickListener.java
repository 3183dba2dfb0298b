/*
 * Sends a click on the review prompt to its fragment, using one listener instance per button told
 * apart by the action index given at construction. Index 0 dismisses the fragment directly and
 * dispatches no action. Index 1 dispatches LoveItInput into the fragment's update loop. Every
 * other value dispatches NeedsWorkInput. The fragment is null-checked on each click, not in the
 * constructor.
 */
package app.review_prompt;

import android.view.View;

import com.normetro.review_prompt.ReviewPromptFragment;

public final class ReviewPromptClickListener
implements View.OnClickListener {
    public final int action;
    public final ReviewPromptFragment fragment;

    public ReviewPromptClickListener(ReviewPromptFragment reviewPromptFragment, int n2) {
        this.action = n2;
        this.fragment = reviewPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ReviewPromptFragment reviewPromptFragment = this.fragment;
        switch (action) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reviewPromptFragment, "this$0");
                reviewPromptFragment.dismiss();
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reviewPromptFragment, "this$0");
                reviewPromptFragment.dispatch(LoveItInput.INSTANCE);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reviewPromptFragment, "this$0");
                reviewPromptFragment.dispatch(NeedsWorkInput.INSTANCE);
                return;
            }
        }
    }
}
