/*
 * Holds one shared StripeRepositoryFactory; each get returns a new MessageVersionRegistry.
 */
package app.di;

public abstract class StripeRepositoryModule {
  public static final StripeRepositoryFactory repositoryFactory = new StripeRepositoryFactory();
}
