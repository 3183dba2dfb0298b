/*
 * Wraps a view id string as a value type: the constructor rejects null, and equals, hashCode and
 * the printed "View(id=...)" form depend only on the id.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class ViewId {

    public static final ViewIdCompanion Companion = new ViewIdCompanion(null);

    public final String id;

    public ViewId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("View(id="), this.id, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only ViewId passes here, so a ViewRef with the same id is still unequal.
        if (!(other instanceof ViewId)) {
            return false;
        }
        ViewId view = (ViewId) other;
        if (!Intrinsics.areEqual(this.id, view.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}
