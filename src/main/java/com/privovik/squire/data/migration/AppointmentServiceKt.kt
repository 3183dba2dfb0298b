/*
 * Joins the names of appointment services into one string, separated by ", ".
 */
package com.privovik.squire.data.migration

fun List<AppointmentService>.names() = this.joinToString { it.name }
