/*
 * Declares an empty sealed class with no members, usable only as a type.
 */
package app.routing.configuration

sealed class RoutingConfigurationSpec
