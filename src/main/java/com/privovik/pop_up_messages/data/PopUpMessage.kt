/*
 * Marker type for pop-up messages; every implementation must be Parcelable.
 */
package com.privovik.pop_up_messages.data

import android.os.Parcelable

interface PopUpMessage : Parcelable
