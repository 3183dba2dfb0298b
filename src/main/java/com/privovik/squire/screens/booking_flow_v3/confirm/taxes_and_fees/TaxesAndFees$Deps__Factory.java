/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each call builds a new TaxesAndFees.Deps from one lookup. The flags below all answer false, so
 * no scope or singleton is declared for it.
 */
public final class TaxesAndFees$Deps__Factory implements Factory<com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.TaxesAndFees.Deps> {
  @Override
  public com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.TaxesAndFees.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // TaxesAndFeesArgs must be bound in the scope. TaxesAndFeesFragment.modules binds the
    // fragment's own args instance under this type.
    com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data.TaxesAndFeesArgs args = (com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data.TaxesAndFeesArgs) targetScope.getInstance(com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data.TaxesAndFeesArgs.class);
    return new com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.TaxesAndFees.Deps(args);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Uses the scope it is given, so the args binding has to be reachable from there.
    return scope;
  }

  /**
   * The five flags all answer false: Deps carries no singleton, releasable or scope annotation of
   * either kind.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
