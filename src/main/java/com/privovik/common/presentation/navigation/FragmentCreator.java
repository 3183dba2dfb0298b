/*
 * Implements d_2's method e by passing the argument captured at construction to the creator and
 * returning the result as a Fragment, so every call builds from the same argument.
 */
package com.privovik.common.presentation.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;

import app.screen.d_2;

import ws.k_2;

public final class FragmentCreator implements d_2 {
    public final Object argument;
    public final k_2 creator;

    public FragmentCreator(k_2 creator, Object obj) {
        this.creator = creator;
        this.argument = obj;
    }

    @Override // we.d_2
    public final Object e(Object obj) {
        // The incoming value is not used; the fragment is built from the stored argument.
        g0_2 it = (g0_2) obj;
        k_2 creator = this.creator;
        // If the creator returns something that is not a Fragment, this cast throws.
        return (Fragment) creator.invoke(this.argument);
    }
}
