/*
 * Names three display modes; the constants carry no data or behavior.
 */
package payment.requirements;

public enum DisplayMode {
    Always,
    Dynamic,
    Never,
    ;
}
