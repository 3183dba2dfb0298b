/*
 * Holds the single CoreModuleCompanion, built with null, that DispatcherFactory reads on each get.
 */
package app.di;

public abstract class CoreModule {
  public static final CoreModuleCompanion defaults = new CoreModuleCompanion(null);
}
