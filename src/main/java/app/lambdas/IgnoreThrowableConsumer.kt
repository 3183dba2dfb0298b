/*
 * A singleton function that accepts a Throwable and discards it without any action.
 */
package app.lambdas

object IgnoreThrowableConsumer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
    
}
