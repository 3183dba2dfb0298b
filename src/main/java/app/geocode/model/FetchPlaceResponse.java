package app.geocode.model;

import nr.c_2;

/**
 * Wraps one Place. Equality, hash and text all defer to that place.
 */
public final class FetchPlaceResponse {
    public final Place place;

    public FetchPlaceResponse(Place place) {
        c_2.w(place, "place");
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
        return c_2.f(this.place, ((FetchPlaceResponse) other).place);
    }

    @Override
    public int hashCode() {
        return this.place.hashCode();
    }

    @Override
    public String toString() {
        return "FetchPlaceResponse(place=" + this.place + ")";
    }
}
