/*
 * Adapts a stored three-argument block to the single-method d0_2 interface. Each call to a passes
 * the view, the incoming insets and the Rect captured at construction to the block, and returns
 * the block's result as s2_2.
 */
package com.privovik.common.insets;

import android.graphics.Rect;
import android.view.View;

import app.ui.animation.d0_2;
import app.ui.animation.s2_2;

import nr.c_2;

import ws.o_2;

/* Hands the view's insets and its initial padding to the given block. */
public final class PaddingInsetsListener implements d0_2 {
    public final o_2 block;
    /**
     * The same Rect object is handed to the block on every call.
     */
    public final Rect initialPadding;

    @Override
    public final s2_2 a(View v, s2_2 insets) {
        o_2 effectBlock = this.block;
        c_2.w(effectBlock, "$block");
        Rect initialPadding = this.initialPadding;
        c_2.w(initialPadding, "$initialPadding");
        c_2.w(v, "v");
        Object r = effectBlock.r(v, insets, initialPadding);
        // The cast throws ClassCastException if the block returns anything other than an s2_2.
        return (s2_2) r;
    }

    public PaddingInsetsListener(o_2 effectBlock, Rect rect) {
        this.block = effectBlock;
        this.initialPadding = rect;
    }
}
