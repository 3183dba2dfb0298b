/*
 * Declares an empty class with no members.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.feature

class HomeStates {
}
