/*
 * Lists six button actions in declaration order, from SUBMIT to SELECT.
 */
package app.ui4;

public enum ButtonAction {
   SUBMIT(),
   CONTINUE(),
   NEXT(),
   CANCEL(),
   RESEND(),
   SELECT();
}
