/*
 * Declares an empty interface with no members.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow

interface FirstEditStep
