/*
 * Wraps the non-null list of autocomplete predictions from one lookup, with equality, hash and
 * string form taken from that list.
 */
package app.geocode.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class FindAutocompletePredictionsResponse {
    public final List<AutocompletePrediction> autocompletePredictions;

    /**
     * The list is stored as given, so later changes made through the caller's reference show up
     * here.
     */
    public FindAutocompletePredictionsResponse(List<AutocompletePrediction> autocompletePredictions) {
        Intrinsics.checkNotNullParameter(autocompletePredictions, "autocompletePredictions");
        this.autocompletePredictions = autocompletePredictions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FindAutocompletePredictionsResponse)) {
            return false;
        }
        // List equality compares elements in order, so the same predictions in a different order
        // are not equal.
        return Intrinsics.areEqual(this.autocompletePredictions, ((FindAutocompletePredictionsResponse) other).autocompletePredictions);
    }

    @Override
    public int hashCode() {
        // The list is never null after construction, so its hash is used directly.
        return this.autocompletePredictions.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("FindAutocompletePredictionsResponse(autocompletePredictions="), this.autocompletePredictions, ")");
    }
}
