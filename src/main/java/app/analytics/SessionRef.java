/*
 * Holds a non-null session id; two SessionRef objects with equal ids are equal and share a
 * hashCode, so they act as one key in hash-based collections.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class SessionRef {

    public static final SessionRefCompanion Companion = new SessionRefCompanion(null);

    public final String id;

    public SessionRef(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        // Uses the same "Session(id=" prefix as SessionId, so printed forms do not tell the two
        // types apart.
        return StringHelper.appendAndBuild(new StringBuilder("Session(id="), this.id, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionRef)) {
            return false;
        }
        SessionRef session = (SessionRef) other;
        if (!Intrinsics.areEqual(this.id, session.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}
