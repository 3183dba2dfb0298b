/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.state.actions

class MarkerHolderE
