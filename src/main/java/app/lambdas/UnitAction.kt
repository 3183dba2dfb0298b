/*
 * A singleton no-argument function whose invoke does nothing and returns Unit.
 */
package app.lambdas

object UnitAction : () -> Unit {
    override fun invoke() {
    }
    
}
