/*
 * Holds one shared DispatcherFactory, created once when this class loads.
 */
package app.di;

public abstract class ServiceModule {
  public static final DispatcherFactory serviceFactory = new DispatcherFactory();
}
