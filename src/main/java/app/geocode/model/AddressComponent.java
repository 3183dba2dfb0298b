/*
 * Immutable value type for one address component: a nullable short name, a required long name and
 * the list of type strings it carries. One constructor is used by kotlinx serialization and checks
 * a bitmask of the fields that were seen. The other is for direct construction and null-checks
 * longName and types but not shortName. equals, hashCode and toString all use the three fields.
 */
package app.geocode.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import parcel.ParcelListReader;
import text.StringHelper;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@kotlinx.serialization.Serializable
public final class AddressComponent {
    public static final AddressComponentCompanion Companion = AddressComponentCompanion.INSTANCE;
    public final String shortName;
    public final String longName;
    public final List<String> types;

    /**
     * Serialization constructor: each bit of seen marks one field read from input, in declaration
     * order, and the marker parameter only separates this signature from the public one.
     */
    public AddressComponent(int seen, String shortName, String longName, List types, SerializationConstructorMarker marker) {
        // All three low bits must be set; for example seen = 3 gives 3 & 7 = 3, which is not 7, so
        // the missing-field exception is raised for longName's absence.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, AddressComponentSerializer.INSTANCE.getDescriptor());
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
        return Intrinsics.areEqual(this.shortName, addressComponent.shortName) && Intrinsics.areEqual(this.longName, addressComponent.longName) && Intrinsics.areEqual(this.types, addressComponent.types);
    }

    @Override
    public int hashCode() {
        String str = this.shortName;
        // shortName may be null and then counts as 0; its hash times 31 is passed with longName to
        // mixHash, and the hash of types is added to that result.
        return this.types.hashCode() + ParcelListReader.mixHash(this.longName, (str == null ? 0 : str.hashCode()) * 31, 31);
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("AddressComponent(shortName=").append(this.shortName).append(", longName=").append(this.longName).append(", types="), this.types, ")");
    }

    /**
     * shortName may be null here, while longName and types are rejected when null.
     */
    public AddressComponent(String str, String longName, List<String> types) {
        Intrinsics.checkNotNullParameter(longName, "longName");
        Intrinsics.checkNotNullParameter(types, "types");
        this.shortName = str;
        this.longName = longName;
        this.types = types;
    }
}
