/*
 * Adapts a stored three-argument block to the single-method OnApplyWindowInsetsListener interface. Each call passes
 * the view, the incoming insets and the Rect captured at construction to the block, and returns
 * the block's result as WindowInsetsCompat.
 */
package com.privovik.common.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/* Hands the view's insets and its initial padding to the given block. */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> block;
    /**
     * The same Rect object is handed to the block on every call.
     */
    public final Rect initialPadding;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> effectBlock = this.block;
        Intrinsics.checkNotNullParameter(effectBlock, "$block");
        Rect initialPadding = this.initialPadding;
        Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");
        Intrinsics.checkNotNullParameter(v, "v");
        Object r = effectBlock.invoke(v, insets, initialPadding);
        // The cast throws ClassCastException if the block returns anything other than WindowInsetsCompat.
        return (WindowInsetsCompat) r;
    }

    public PaddingInsetsListener(Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> effectBlock, Rect rect) {
        this.block = effectBlock;
        this.initialPadding = rect;
    }
}
