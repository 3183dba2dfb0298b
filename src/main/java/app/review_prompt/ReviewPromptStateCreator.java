/*
 * Rebuilds the prompt state from a parcel. It reads an int flag, then the feedback constant's name
 * only if the flag is nonzero, then the event using the state class's loader. The reads must
 * follow the order in which the fields were written.
 */
package app.review_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.privovik.common.event.Event;
import com.normetro.review_prompt.ReviewPrompt;

public final class ReviewPromptStateCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A zero flag means no feedback was given yet, and no string follows it in the parcel.
        ReviewFeedback reviewFeedback = parcel.readInt() == 0 ? null : ReviewFeedback.valueOf(parcel.readString());
        ClassLoader classLoader = ReviewPrompt.State.class.getClassLoader();
        return new ReviewPrompt.State(reviewFeedback, (Event)parcel.readParcelable(classLoader));
    }

    @Override
    public final Object[] newArray(int n2) {
        return new ReviewPrompt.State[n2];
    }
}
