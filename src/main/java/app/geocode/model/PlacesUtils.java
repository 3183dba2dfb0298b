/*
 * Helpers for places and addresses. combineAddressLines folds the dependent locality into the
 * second address line of a copied address. findAddressComponent returns the first component of a
 * place that carries a given type. A fixed list of twelve two-letter country codes is also kept.
 */
package app.geocode.model;

import java.util.Iterator;
import java.util.List;

import com.privovik.squire.data.features.appointments.ToStringHelper;
import ms.a0_2;
import text.StringHelper;
import util.HashUtils;

public abstract class PlacesUtils {
    public static final List<String> SUPPORTED_COUNTRIES = a0_2.g(new String[]{"BE", "BR", "CH", "ES", "ID", "IT", "MX", "NL", "NO", "PL", "RU", "SE"});

    /**
     * Works on the object returned by Address.copyOf, reading dependentLocality and addressLine2
     * from the input; when dependentLocality is null the copy is returned unchanged.
     */
    public static final Address combineAddressLines(Address address) {
        Address address2 = Address.copyOf(address);
        String dependentLocality = address.dependentLocality;
        if (dependentLocality != null) {
            String addressLine2 = address.addressLine2;
            // With no second line the locality becomes the whole line; otherwise it is joined
            // after the existing line using HashUtils.concat with ", " between them.
            if (addressLine2 == null) {
                addressLine2 = dependentLocality;
            } else {
                addressLine2 = HashUtils.concat(addressLine2, ", ", dependentLocality);
            }
            address2.addressLine2 = addressLine2;
        }
        return address2;
    }

    /**
     * Returns null when the place has no component list or when no component lists the string form
     * of type; with several matches, the first in list order wins.
     */
    public static final AddressComponent findAddressComponent(Place place, int type) {
        Object next;
        StringHelper.checkValue(type, "type");
        List<AddressComponent> addressComponents = place.addressComponents;
        if (addressComponents == null) {
            return null;
        }
        Iterator it = addressComponents.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((AddressComponent) next).types.contains(ToStringHelper.asString(type))) {
                break;
            }
        }
        return (AddressComponent) next;
    }
}
