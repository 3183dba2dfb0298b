/*
 * Declares a member-less sealed branch of RoutingConfiguration, alongside the keyed variant.
 */
package app.routing.configuration

sealed class StaticRoutingConfiguration() : RoutingConfiguration()
