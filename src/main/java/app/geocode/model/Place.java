/*
 * Serializable value type for a place, holding a possibly null list of address components. One
 * constructor is used by kotlinx serialization and requires the field to have been seen; the other
 * takes the list as is. Equality and hashing treat a null list as a normal value.
 */
package app.geocode.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@kotlinx.serialization.Serializable
public final class Place {
    public static final AddressComponentsCompanion Companion = AddressComponentsCompanion.INSTANCE;
    public final List<AddressComponent> addressComponents;

    /**
     * Bit 0 of seen marks addressComponents as present; without it the missing-field exception is
     * raised. The field still may have been read as null.
     */
    public Place(int seen, List list, SerializationConstructorMarker marker) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, AddressComponentsSerializer.INSTANCE.getDescriptor());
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
        return Intrinsics.areEqual(this.addressComponents, ((Place) other).addressComponents);
    }

    @Override
    public int hashCode() {
        List<AddressComponent> list = this.addressComponents;
        // A null list hashes to 0, matching equals, where two null lists compare equal.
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
     * No null check here, so callers may build a place with no component list.
     */
    public Place(List<AddressComponent> list) {
        this.addressComponents = list;
    }
}
