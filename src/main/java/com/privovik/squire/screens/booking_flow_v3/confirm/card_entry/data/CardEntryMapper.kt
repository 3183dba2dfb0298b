/*
 * Holds only a two-value bottom-sheet state: hidden, or wrapped to its content.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data

class CardEntryMapper {
    enum class BottomSheetState {
        HIDDEN, CONTENT_WRAPPED
    }
}
