/*
 * Holds one autocomplete suggestion: styled primary and secondary texts plus a place id, all
 * required to be non-null. Equality, hashing and the string form combine the three fields in
 * declaration order.
 */
package app.geocode.model;

import android.text.SpannableString;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class AutocompletePrediction {
    public final SpannableString primaryText;
    public final SpannableString secondaryText;
    public final String placeId;

    /**
     * All three arguments pass through checkNotNullParameter, and hashCode relies on them being non-null.
     */
    public AutocompletePrediction(SpannableString primaryText, SpannableString secondaryText, String placeId) {
        Intrinsics.checkNotNullParameter(primaryText, "primaryText");
        Intrinsics.checkNotNullParameter(secondaryText, "secondaryText");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.placeId = placeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutocompletePrediction)) {
            return false;
        }
        AutocompletePrediction autocompletePrediction = (AutocompletePrediction) other;
        return Intrinsics.areEqual(this.primaryText, autocompletePrediction.primaryText) && Intrinsics.areEqual(this.secondaryText, autocompletePrediction.secondaryText) && Intrinsics.areEqual(this.placeId, autocompletePrediction.placeId);
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((primary * 31) + secondary) * 31 + placeId; int overflow simply
        // wraps, which hashing tolerates.
        return this.placeId.hashCode() + ((this.secondaryText.hashCode() + (this.primaryText.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        // The casts to Object make StringBuilder take append(Object), so each text is added
        // through its toString.
        return StringHelper.appendAndBuild(new StringBuilder("AutocompletePrediction(primaryText=").append((Object) this.primaryText).append(", secondaryText=").append((Object) this.secondaryText).append(", placeId="), this.placeId, ")");
    }
}
