/*
 * Holds a non-null string id with value semantics: two ActionRef objects are equal exactly when
 * their ids are equal, and hashCode is the id's String hash, so it agrees with equals.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class ActionRef {

    public static final ActionRefCompanion Companion = new ActionRefCompanion(null);

    public final String id;

    public ActionRef(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        // Uses the same "Action(id=" prefix as ActionId, so printed text alone does not show which
        // of the two classes it came from.
        return StringHelper.appendAndBuild(new StringBuilder("Action(id="), this.id, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionRef)) {
            return false;
        }
        ActionRef action = (ActionRef) other;
        if (!Intrinsics.areEqual(this.id, action.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}
