/*
 * A singleton object with an empty body that stores no time values.
 */
package app.time

object TimeHolder {
}
