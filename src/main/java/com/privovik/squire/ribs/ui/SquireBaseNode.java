/*
 * Abstract RIBs Node base that hands its build parameters, view factory, router, interactor and
 * disposables set straight to Node. It makes getLifecycle final, so subclasses keep Node's
 * lifecycle.
 */
package com.privovik.squire.ribs.ui;

import com.badoo.ribs.clienthelper.interactor.Interactor;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.routing.router.Router;

import androidx.lifecycle.Lifecycle;

import com.badoo.ribs.core.modality.BuildParams;

import java.util.HashSet;
import java.util.Set;

import com.badoo.ribs.core.view.RibView;

import kotlin.jvm.functions.Function1;

/**
 * Base node for Squire's RIBs.
 */
public abstract class SquireBaseNode<V extends RibView> extends Node {


    public SquireBaseNode(
            BuildParams buildParams,
            Function1 viewFactory,
            Router router,
            Interactor interactor,
            Set<Object> disposables
    ) {
        super(buildParams, viewFactory, router, interactor, disposables);
    }

    public SquireBaseNode(
            BuildParams buildParams,
            Function1 viewFactory,
            Router router,
            Interactor interactor
    ) {
        // Callers that pass no disposables get a new, empty HashSet, so Node always receives a set
        // it can add to.
        this(buildParams, viewFactory, router, interactor, new HashSet());
    }



    @Override
    public final Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

}
