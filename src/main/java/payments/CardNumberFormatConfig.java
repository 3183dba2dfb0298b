/*
 * Fixed settings for a card-number field: the label string resource, a maximum length read from
 * a2.a0_2.j, and a space-based separator formatter.
 */
package payments;

import com.privovik.SquireGreatestBrothersBarbershop.R;

public final class CardNumberFormatConfig {

    public final int cardNumberLabelRes;
    public final SpaceFormatter separator;

    public final int maxLength;

    public CardNumberFormatConfig() {
        cardNumberLabelRes = R.string.stripe_acc_label_card_number;
        maxLength = a2.a0_2.j;
        separator = new SpaceFormatter(' ');
    }
}
