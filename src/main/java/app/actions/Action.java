package app.actions;

/**
 * An action; NoOpAction is the one that does nothing.
 */
public interface Action {
}
