/*
 * Declares the mapper class, which has no members or constructor parameters.
 */
package com.privovik.squire.screens.appointment_list.data

class AppointmentListMapper
