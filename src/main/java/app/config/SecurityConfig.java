/*
 * Holds security settings for local data, but the constructor discards its encryption argument, so
 * every instance behaves the same. Equality, hashing and text form all act as if the encryption
 * were null.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import com.datadog.android.security.Encryption;

public final class SecurityConfig {
    public static final DisabledEncryption Companion = new DisabledEncryption(null);
    public static final SecurityConfig DEFAULT = new SecurityConfig(null);

    public SecurityConfig(Encryption localDataEncryption) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityConfig)) {
            return false;
        }
        ((SecurityConfig) obj).getClass();
        // This compares null with null, so any two SecurityConfig objects compare equal.
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals treating all instances as equal.
        return 0;
    }

    @Override
    public final String toString() {
        return "SecurityConfig(localDataEncryption=null)";
    }
}
