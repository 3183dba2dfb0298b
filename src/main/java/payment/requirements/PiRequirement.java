package payment.requirements;

/**
 * Member-less marker type bounding the pi requirement sets of PaymentMethodRequirements.
 */
public interface PiRequirement {}
