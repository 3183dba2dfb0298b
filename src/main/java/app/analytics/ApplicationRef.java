/*
 * Holds a non-null application id string; equals is true for the same object or for another
 * ApplicationRef with an equal id, and hashCode returns the id's hash to match.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class ApplicationRef {

    public static final ApplicationRefCompanion Companion = new ApplicationRefCompanion(null);

    public final String id;

    public ApplicationRef(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        // Prints the same "Application(id=" prefix as ApplicationId, so the two types look alike
        // in logs.
        return StringHelper.appendAndBuild(new StringBuilder("Application(id="), this.id, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An ApplicationId with the same id is rejected here because only ApplicationRef passes
        // the instanceof test.
        if (!(other instanceof ApplicationRef)) {
            return false;
        }
        ApplicationRef application = (ApplicationRef) other;
        if (!Intrinsics.areEqual(this.id, application.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}
