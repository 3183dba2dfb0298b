package app.di;

/**
 * Module the payment configuration factories belong to; it holds no state.
 */
public final class SemanticsConfiguration {
}
