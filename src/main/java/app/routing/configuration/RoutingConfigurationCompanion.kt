/*
 * Declares a plain final class with no state, members or behavior.
 */
package app.routing.configuration

class RoutingConfigurationCompanion
