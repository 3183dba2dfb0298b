/*
 * Binds the rib_root layout: a FrameLayout root with four required FrameLayout children under
 * firstContainer, secondContainer, ribRoot and rootContent. bind looks them up in that order and
 * throws naming the first one missing. inflate builds the layout and passes its root to bind.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RibRootBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * All four child fields share the FrameLayout type, so only the ID used in bind decides which
     * view lands in which field.
     */
    public final FrameLayout firstContainer;

    public final FrameLayout secondContainer;


    public final android.widget.FrameLayout ribRoot;



    public final android.widget.FrameLayout rootContent;

    /**
     * Arguments match the lookup order in bind; every one is a FrameLayout, so swapping two
     * compiles without complaint and misassigns the views.
     */
    public RibRootBinding(FrameLayout rootView, FrameLayout firstContainer, FrameLayout secondContainer, android.widget.FrameLayout ribRoot, android.widget.FrameLayout rootContent) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.ribRoot = ribRoot;
        this.rootContent = rootContent;
    }

    /**
     * Returns View, so callers needing the FrameLayout type read the public rootView field.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RibRootBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break out of this block leaves the ID of the
        // missing view for the message.
        missingId: {
            id = R.id.firstContainer;
            FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }
            id = R.id.secondContainer;
            FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }
            id = R.id.ribRoot;
            android.widget.FrameLayout ribRoot = ViewBindings.findChildViewById(rootView, id);
            if (ribRoot == null) {
              break missingId;
            }
            id = R.id.rootContent;
            android.widget.FrameLayout rootContent = ViewBindings.findChildViewById(rootView, id);
            if (rootContent == null) {
              break missingId;
            }
            return new RibRootBinding((FrameLayout) rootView, firstContainer, secondContainer, ribRoot, rootContent);
        }
        // getResourceName renders the ID as <package>:id/<entry>, for example ending in
        // :id/rootContent if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RibRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachToParent true with a null parent fails
        // on addView.
        View root = inflater.inflate(R.layout.rib_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
