/*
 * Wraps a string id as a value type: the constructor rejects null, equals and hashCode look only
 * at the id, and toString hands the "Action(id=" prefix, the id and ")" to
 * StringHelper.appendAndBuild.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class ActionId {

    public static final ActionIdCompanion Companion = new ActionIdCompanion(null);

    public final String id;

    public ActionId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("Action(id="), this.id, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other class fails here even when its id is equal, so an ActionRef never equals an
        // ActionId.
        if (!(other instanceof ActionId)) {
            return false;
        }
        ActionId action = (ActionId) other;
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
