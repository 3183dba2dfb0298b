package app.geocode.model;

import java.util.List;

import nr.c_2;
import text.StringHelper;
import yv.f1_2;

/**
 * Serializable place whose addressComponents may be null. In that case hashCode returns 0 and
 * findAddressComponent returns null.
 */
@vv.i_2
public final class Place {
    public static final AddressComponentsCompanion Companion = new AddressComponentsCompanion(null);
    public final List<AddressComponent> addressComponents;

    /**
     * Bit 1 of seen stands for address_components. The constructor requires that bit even though
     * the value itself may be null.
     */
    public Place(int seen, @vv.h_2("address_components") List list, f1_2 marker) {
        if (1 != (seen & 1)) {
            ii.k_2.Q0(seen, 1, PlaceSerializer.descriptor);
            throw null;
        }
        this.addressComponents = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Place)) {
            return false;
        }
        return c_2.f(this.addressComponents, ((Place) other).addressComponents);
    }

    @Override
    public int hashCode() {
        List<AddressComponent> list = this.addressComponents;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("Place(addressComponents="), this.addressComponents, ")");
    }

    /**
     * Direct constructor. It does not check the list, so null is accepted.
     */
    public Place(List<AddressComponent> list) {
        this.addressComponents = list;
    }
}
