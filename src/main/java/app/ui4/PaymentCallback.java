/*
 * Declares a public interface with no methods of its own.
 */
package app.ui4;

public interface PaymentCallback {
}
