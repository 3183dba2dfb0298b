/*
 * Wraps any Text in the primary-label theme color and the SubHeadline1Medium text appearance,
 * giving styled text for the taxes-and-fees screen.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.resources.Text

class TaxesAndFeesMapper {

  companion object {
    /**
     * The appearance wraps the given text, and the color wraps the appearance, so ColoredText is
     * the outermost layer of the result.
     */
    fun toColoredText(text: Text): Text.ColoredText {
      return Text.ColoredText(
        color = Color.ThemeColor(R.attr.squireColorPrimaryLabel),
        text = Text.AppearanceText(
          /* appearanceResId = */ R.style.TextAppearance_Squire_SubHeadline1Medium,
          /* text = */ text
        )
      )
    }
  }

}
