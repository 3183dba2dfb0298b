/*
 * Immutable value class that bundles a direct-flag boolean with a non-null institution and a
 * non-null authorization session. Equality compares all three fields. The hash combines them in a
 * fixed order. Text output lists every field.
 */
package dordevik.session;

import com.stripe.android.financialconnections.model.FinancialConnectionsAuthorizationSession;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;

public final class AuthPayload {
    public final boolean isStripeDirect;
    public final FinancialConnectionsInstitution institution;
    public final FinancialConnectionsAuthorizationSession authSession;

    /**
     * Null institution or authSession throws here; the boolean is stored as given.
     */
    public AuthPayload(boolean z, FinancialConnectionsInstitution dordeVikInstitution,
            FinancialConnectionsAuthorizationSession dordeVikAuthorizationSession) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dordeVikInstitution, "institution");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dordeVikAuthorizationSession, "authSession");
        this.isStripeDirect = z;
        this.institution = dordeVikInstitution;
        this.authSession = dordeVikAuthorizationSession;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This check also rejects null, since null is never an instance of AuthPayload.
        if (!(obj instanceof AuthPayload)) {
            return false;
        }
        AuthPayload authPayload = (AuthPayload) obj;
        if (this.isStripeDirect != authPayload.isStripeDirect) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.institution, authPayload.institution)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authSession, authPayload.authSession)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (flag*31 + institution hash)*31 + session hash, with the flag counted as 1 or
        // 0. For example, a true flag, institution hash 2 and session hash 5 give (31+2)*31+5 =
        // 1028.
        return this.authSession.hashCode() + ((this.institution.hashCode() + ((this.isStripeDirect ? 1 : 0) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Payload(isStripeDirect=" + this.isStripeDirect + ", institution=" + this.institution + ", authSession=" + this.authSession + ")";
    }
}
