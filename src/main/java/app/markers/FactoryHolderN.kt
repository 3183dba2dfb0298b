/*
 * An empty object declaration with no state, members or initialization code.
 */
package app.markers

object FactoryHolderN {
    
    
}
