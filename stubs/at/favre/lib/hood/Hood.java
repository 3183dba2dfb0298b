/*
 * Stand-in for hood's entry point (at.favre.lib.hood.Hood, not served): one shared instance; the page model's
 * entries are built with their own constructors.
 */
package at.favre.lib.hood;

public final class Hood {

    private static final Hood INSTANCE = new Hood();

    private Hood() {
    }

    /** The shared instance. */
    public static Hood get() {
        return INSTANCE;
    }
}
