/*
 * A class with a private constructor, so nothing outside can instantiate it.
 */
package app.serial.markers

class SecondaryMarker private constructor()
