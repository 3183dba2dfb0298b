/*
 * Implements Cicerone's Creator.create by passing the argument captured at construction to the creator and
 * returning the result as a Fragment, so every call builds from the same argument.
 */
package com.privovik.common.presentation.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.functions.Function1;

public final class FragmentCreator implements Creator<FragmentFactory, Fragment> {
    public final Object argument;
    public final Function1 creator;

    public FragmentCreator(Function1 creator, Object obj) {
        this.creator = creator;
        this.argument = obj;
    }

    @Override // Creator
    public final Fragment create(FragmentFactory obj) {
        // The incoming value is not used; the fragment is built from the stored argument.
        FragmentFactory it = obj;
        Function1 creator = this.creator;
        // If the creator returns something that is not a Fragment, this cast throws.
        return (Fragment) creator.invoke(this.argument);
    }
}
