/*
 * Holds one shared value, built once at class initialisation by passing o0_2.M and two fixed
 * arguments to h0.Y.
 */
package dordevik.session;

import kotlinx.coroutines.h0;

import accountpicker.ui.o0_2;

public final class ComposeCache {
    public static final ComposeCache instance = new ComposeCache();

    public static final q0.b_2 cache = h0.Y(o0_2.M, false, 900169796);
}
