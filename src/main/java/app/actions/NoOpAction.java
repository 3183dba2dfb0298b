/*
 * Declares a final Action implementation that adds no members of its own.
 */
package app.actions;

public final class NoOpAction implements Action {
}
