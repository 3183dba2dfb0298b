/*
 * Holds the single NetworkModuleCompanion, built with null, that StripeRepositoryFactory
 * null-checks on each get.
 */
package app.di;

public abstract class NetworkModule {
  public static final NetworkModuleCompanion networkFactory = new NetworkModuleCompanion(null);
}
