package com.privovik.squire.ribs.ui;

import a9.e_2;
import a9.h_2;
import a9.n_2;

import androidx.lifecycle.Lifecycle;

import rib.build.d_2;

import java.util.HashSet;
import java.util.Set;

import n9.a_2;

import ws.k_2;

/**
 * Base node for Squire's RIBs.
 */
public abstract class SquireBaseNode<V extends a_2> extends h_2 {


    /**
     * The disposables set is handed to the superclass, which owns it from here on.
     */
    public SquireBaseNode(
            d_2 buildParams,
            k_2 viewFactory,
            n_2 router,
            e_2 interactor,
            Set<Object> disposables
    ) {
        super(buildParams, viewFactory, router, interactor, disposables);
    }

    public SquireBaseNode(
            d_2 buildParams,
            k_2 viewFactory,
            n_2 router,
            e_2 interactor
    ) {
        // Each node built this way gets its own empty set, so disposables are never shared between
        // nodes.
        this(buildParams, viewFactory, router, interactor, new HashSet());
    }



    /**
     * Final so subclasses cannot swap the lifecycle the base node reports.
     */
    @Override
    public final Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

}
