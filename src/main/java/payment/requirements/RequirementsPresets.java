/*
 * Static PaymentMethodRequirements presets, created once when the class initializes. Only card,
 * auBecs and cashApp set the flag to TRUE, so they are the only presets whose isSupported can
 * return true. Because equality is by value, several presets equal one another, so an equality
 * check cannot tell them apart.
 */
package payment.requirements;

import collections.EmptySets;
import collections.SetHelpers;

public abstract class RequirementsPresets {
    public static final PaymentMethodRequirements afterpayRequirements;
    public static final PaymentMethodRequirements auBecsRequirements;
    public static final PaymentMethodRequirements bancontactRequirements;
    /**
     * Initialized before the static block runs. It holds the same three values as cardNoConfirm
     * and sepaNoConfirm, so all three are equal.
     */
    public static final PaymentMethodRequirements blikRequirements = new PaymentMethodRequirements(EmptySets.INSTANCE, null, Boolean.FALSE);
    public static final PaymentMethodRequirements cardNoConfirmRequirements;
    public static final PaymentMethodRequirements cardRequirements;
    public static final PaymentMethodRequirements cashAppRequirements;
    public static final PaymentMethodRequirements epsRequirements;
    public static final PaymentMethodRequirements fpxRequirements;
    public static final PaymentMethodRequirements giropayRequirements;
    public static final PaymentMethodRequirements grabPayRequirements;
    public static final PaymentMethodRequirements idealRequirements;
    public static final PaymentMethodRequirements klarnaRequirements;
    public static final PaymentMethodRequirements linkRequirements;
    public static final PaymentMethodRequirements p24Requirements;
    public static final PaymentMethodRequirements sepaNoConfirmRequirements;
    public static final PaymentMethodRequirements sepaRequirements;
    public static final PaymentMethodRequirements sofortRequirements;
    public static final PaymentMethodRequirements wechatRequirements;

    static {
        EmptySets emptySet = EmptySets.INSTANCE;
        Boolean bool = Boolean.TRUE;
        // Matches auBecs field for field, so the two compare equal.
        cardRequirements = new PaymentMethodRequirements(emptySet, emptySet, bool);
        Boolean bool2 = Boolean.FALSE;
        // Differs from cardRequirements by a null second set and a FALSE flag, so isSupported is
        // always false for it.
        cardNoConfirmRequirements = new PaymentMethodRequirements(emptySet, null, bool2);
        ConfirmationTypes confirmationTypes = ConfirmationTypes.INSTANCE;
        // Holds the same values as sofortRequirements, so the two compare equal.
        sepaRequirements = new PaymentMethodRequirements(SetHelpers.setOf(confirmationTypes), null, bool2);
        sepaNoConfirmRequirements = new PaymentMethodRequirements(emptySet, null, bool2);
        sofortRequirements = new PaymentMethodRequirements(SetHelpers.setOf(confirmationTypes), null, bool2);
        // Both sets empty or null and a null flag. Klarna, ideal, giropay, wechat, fpx, grabPay
        // and link are built identically, so all eight are equal and share one hash.
        afterpayRequirements = new PaymentMethodRequirements(emptySet, null, null);
        klarnaRequirements = new PaymentMethodRequirements(emptySet, null, null);
        idealRequirements = new PaymentMethodRequirements(emptySet, null, null);
        ColorValues colorValues = ColorValues.INSTANCE;
        // The p24 preset is built the same way, so the two compare equal.
        bancontactRequirements = new PaymentMethodRequirements(SetHelpers.setOf(colorValues), null, null);
        giropayRequirements = new PaymentMethodRequirements(emptySet, null, null);
        auBecsRequirements = new PaymentMethodRequirements(emptySet, emptySet, bool);
        p24Requirements = new PaymentMethodRequirements(SetHelpers.setOf(colorValues), null, null);
        wechatRequirements = new PaymentMethodRequirements(emptySet, null, null);
        fpxRequirements = new PaymentMethodRequirements(emptySet, null, null);
        epsRequirements = new PaymentMethodRequirements(SetHelpers.setOf(confirmationTypes), null, null);
        grabPayRequirements = new PaymentMethodRequirements(emptySet, null, null);
        // The only preset that puts the same ConfirmationTypes element in both sets.
        cashAppRequirements = new PaymentMethodRequirements(SetHelpers.setOf(confirmationTypes), SetHelpers.setOf(confirmationTypes), bool);
        linkRequirements = new PaymentMethodRequirements(emptySet, null, null);
    }
}
