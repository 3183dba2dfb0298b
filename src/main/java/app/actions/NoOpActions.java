/*
 * Holds one shared NoOpAction instance, created once when this class loads.
 */
package app.actions;

public abstract class NoOpActions {
  public static final NoOpAction action = new NoOpAction();
}
