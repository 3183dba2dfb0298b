/*
 * Adds no members to AtomicReference; it only gives the reference its own type.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference {
}
