/*
 * Wraps an application id string as a value type whose equality, hash and printed
 * "Application(id=...)" form all come from that one id; instances of other classes never compare
 * equal to it.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import text.StringHelper;

public final class ApplicationId {

    public static final ApplicationIdCompanion Companion = new ApplicationIdCompanion(null);

    public final String id;

    public ApplicationId(String id) {
        // checkNotNullParameter throws on null, which lets equals and hashCode use id with no null
        // checks.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("Application(id="), this.id, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplicationId)) {
            return false;
        }
        ApplicationId application = (ApplicationId) other;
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
