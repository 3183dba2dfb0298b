/*
 * Serializable value holding two requirement sets and an optional confirm-from-customer flag. The
 * serializer constructor checks a presence bitmask before assigning, while the plain constructor
 * assigns without checks and accepts nulls. isSupported combines a code check with the flag, and
 * equals, hashCode and toString all cover the three fields, with null as a legal value for each.
 */
package payment.requirements;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.o1_2;

import java.util.Set;

import bindings.ViewBindings;
import runtime.RuntimeChecks;
import serialinternal.SerializationConstructorMarker;

@serialization.Serializable
public final class PaymentMethodRequirements {

    /**
     * A null value is distinct from FALSE in equals, but isSupported treats both the same way and
     * returns false.
     */
    public final Boolean confirmPMFromCustomer;

    public final Set piRequirements;

    public final Set siRequirements;

    public static final PaymentMethodRequirementsCompanion Companion = new PaymentMethodRequirementsCompanion(null);

    // Used by the generated serializer; all three fields must be present
    public PaymentMethodRequirements(int seen, @serialization.SerialName("pi_requirements") Set piRequirements, @serialization.SerialName("si_requirements") Set siRequirements, @serialization.SerialName("confirm_pm_from_customer") Boolean confirmPMFromCustomer, SerializationConstructorMarker marker) {
        // Bits 0 to 2 must all be set. For example, a mask of 5 (binary 101) lacks bit 1 and is
        // rejected.
        if ((seen & 7) != 7) {
            ViewBindings.throwMissingFieldException(seen, 7, PaymentMethodRequirementsSerializer.descriptor);
            throw null;
        }
        this.piRequirements = piRequirements;
        this.siRequirements = siRequirements;
        this.confirmPMFromCustomer = confirmPMFromCustomer;
    }

    /**
     * True only when o1_2.a resolves the code to something non-null and the flag is exactly TRUE.
     * Neither requirement set is consulted.
     */
    public final boolean isSupported(String code) {
        RuntimeChecks.checkNotNullParameter(code, "code");
        PaymentMethod.Type.D.getClass();
        return o1_2.a(code) != null && RuntimeChecks.areEqual(this.confirmPMFromCustomer, Boolean.TRUE);
    }

    /**
     * Performs no validation: any field may be null, and the sets are stored as given.
     */
    public PaymentMethodRequirements(Set<? extends PiRequirement> piRequirements, Set<? extends SiRequirement> siRequirements, Boolean confirmPMFromCustomer) {
        this.piRequirements = piRequirements;
        this.siRequirements = siRequirements;
        this.confirmPMFromCustomer = confirmPMFromCustomer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethodRequirements)) {
            return false;
        }
        PaymentMethodRequirements paymentMethodRequirements = (PaymentMethodRequirements) obj;
        if (!RuntimeChecks.areEqual(this.piRequirements, paymentMethodRequirements.piRequirements)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.siRequirements, paymentMethodRequirements.siRequirements)) {
            return false;
        }
        return RuntimeChecks.areEqual(this.confirmPMFromCustomer, paymentMethodRequirements.confirmPMFromCustomer);
    }

    @Override
    public final int hashCode() {
        Set set = this.piRequirements;
        int hash = set == null ? 0 : set.hashCode();
        Set set2 = this.siRequirements;
        // Combines the fields as 31*(31*h(pi) + h(si)) + h(flag), with null counting as 0, so
        // three null fields hash to 0.
        int hash2 = ((hash * 31) + (set2 == null ? 0 : set2.hashCode())) * 31;
        Boolean bool = this.confirmPMFromCustomer;
        return hash2 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentMethodRequirements(piRequirements=" + this.piRequirements + ", siRequirements=" + this.siRequirements + ", confirmPMFromCustomer=" + this.confirmPMFromCustomer + ")";
    }
}
