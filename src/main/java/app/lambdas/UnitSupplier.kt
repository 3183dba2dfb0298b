/*
 * Another singleton no-argument function that does nothing when invoked and yields Unit.
 */
package app.lambdas

object UnitSupplier : () -> Unit {
    override fun invoke() {
    }
    
}
