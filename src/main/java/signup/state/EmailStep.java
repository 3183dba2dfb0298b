/*
 * Lists three sign-up states for entering an email, verifying it, and entering a phone number or
 * name, with no behaviour.
 */
package signup.state;

public enum EmailStep {
    InputtingEmail,
    VerifyingEmail,
    InputtingPhoneOrName
}
