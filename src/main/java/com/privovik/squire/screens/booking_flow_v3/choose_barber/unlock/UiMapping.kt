/*
 * Holds four fixed status captions for the passcode field: enter, loading, incorrect and unlocked.
 * Each pairs a string resource with a theme color. Only the incorrect caption uses the error
 * color, while the other three use system gray.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.resources.Text

val passcodeEnterText = Text.ColoredText(
    Color.ThemeColor(R.attr.squireColorSystemGray1),
    Text.ResText(R.string.book_code_passcode_enter)
)

val passcodeLoadingText = Text.ColoredText(
    Color.ThemeColor(R.attr.squireColorSystemGray1),
    Text.ResText(R.string.book_code_passcode_loading)
)

val passcodeIncorrectText = Text.ColoredText(
    Color.ThemeColor(R.attr.squireColorError),
    Text.ResText(R.string.book_code_passcode_incorrect)
)

val passcodeUnlockedText = Text.ColoredText(
    Color.ThemeColor(R.attr.squireColorSystemGray1),
    Text.ResText(R.string.book_code_passcode_unlocked)
)
