/*
 * Declares the empty sealed root that the keyed and static configurations extend.
 */
package app.routing.configuration

sealed class RoutingConfiguration
