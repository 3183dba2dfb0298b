// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: the key a routing configuration is kept under.
package com.badoo.ribs.core.routing.configuration

/** Identifies one configuration among a router's configurations; its callers only pass it on. */
interface ConfigurationKey
