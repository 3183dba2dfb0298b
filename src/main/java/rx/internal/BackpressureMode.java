/*
 * Declares three constants, IMMEDIATE, BOUNDARY and END, with no fields or behaviour.
 */
package rx.internal;

public enum BackpressureMode {
    IMMEDIATE,
    BOUNDARY,
    END
}
