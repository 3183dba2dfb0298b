/*
 * Wraps the single non-null Place returned by a place fetch; equality, hash and string form all
 * delegate to that place.
 */
package app.geocode.model;

import kotlin.jvm.internal.Intrinsics;

public final class FetchPlaceResponse {
    public final Place place;

    public FetchPlaceResponse(Place place) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.place = place;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchPlaceResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.place, ((FetchPlaceResponse) other).place);
    }

    @Override
    public int hashCode() {
        // place cannot be null because the constructor rejects null, so its hash is taken
        // directly.
        return this.place.hashCode();
    }

    @Override
    public String toString() {
        return "FetchPlaceResponse(place=" + this.place + ")";
    }
}
