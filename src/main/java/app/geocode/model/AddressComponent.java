package app.geocode.model;

import java.util.List;

import nr.c_2;
import parcel.ParcelListReader;
import text.StringHelper;
import yv.f1_2;

/**
 * Serializable address part. The JSON keys short_name, long_name and types map onto the three
 * fields.
 */
@vv.i_2
public final class AddressComponent {
    public static final AddressComponentCompanion Companion = new AddressComponentCompanion(null);
    public final String shortName;
    public final String longName;
    public final List<String> types;

    /**
     * Constructor for the serializer. The seen mask has one bit per field, and 7 (binary 111)
     * requires all three. If any bit is missing, Q0 gets the mask, and the throw stops
     * construction if Q0 returns.
     */
    public AddressComponent(int seen, @vv.h_2("short_name") String shortName, @vv.h_2("long_name") String longName, @vv.h_2("types") List types, f1_2 marker) {
        if (7 != (seen & 7)) {
            ii.k_2.Q0(seen, 7, AddressComponentSerializer.descriptor);
            throw null;
        }
        this.shortName = shortName;
        this.longName = longName;
        this.types = types;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressComponent)) {
            return false;
        }
        AddressComponent addressComponent = (AddressComponent) other;
        return c_2.f(this.shortName, addressComponent.shortName) && c_2.f(this.longName, addressComponent.longName) && c_2.f(this.types, addressComponent.types);
    }

    @Override
    public int hashCode() {
        String str = this.shortName;
        // shortName may be null and then counts as 0. longName and types are used without a null
        // check.
        return this.types.hashCode() + ParcelListReader.mixHash(this.longName, (str == null ? 0 : str.hashCode()) * 31, 31);
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("AddressComponent(shortName=").append(this.shortName).append(", longName=").append(this.longName).append(", types="), this.types, ")");
    }

    /**
     * longName and types pass through c_2.w, but shortName does not and may be null.
     */
    public AddressComponent(String str, String longName, List<String> types) {
        c_2.w(longName, "longName");
        c_2.w(types, "types");
        this.shortName = str;
        this.longName = longName;
        this.types = types;
    }
}
