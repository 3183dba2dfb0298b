/*
 * Holds a non-null view id with value semantics; objects with equal ids are equal and return the
 * same String hash, so they act as one key in maps and sets.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class ViewRef {

    public static final ViewRefCompanion Companion = new ViewRefCompanion(null);

    public final String id;

    public ViewRef(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        // Same "View(id=" prefix as ViewId, so printed output does not tell the two types apart.
        return StringHelper.appendAndBuild(new StringBuilder("View(id="), this.id, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewRef)) {
            return false;
        }
        ViewRef view = (ViewRef) other;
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
