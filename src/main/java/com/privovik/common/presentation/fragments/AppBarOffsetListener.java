/*
 * Keeps the views in the CollapsingToolbarFragment's translatedViews list in step with its app
 * bar. Each time the AppBarLayout reports a new vertical offset, every listed view gets a Y
 * translation computed from that offset and the bar's total scroll range.
 */
package com.privovik.common.presentation.fragments;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CollapsingToolbarFragment fragment;

    public AppBarOffsetListener(CollapsingToolbarFragment collapsingToolbarFragment) {
        this.fragment = collapsingToolbarFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        CollapsingToolbarFragment.CollapsingToolbarFragmentView view = fragment.getFragmentViewBinding();
        AppBarLayout layout;
        float scrollRange;
        // When the toolbar view or its app bar is absent, the range falls back to 0, so each view
        // is translated by the negated offset alone.
        if (view != null && (layout = view.getHeader()) != null) {
            scrollRange = layout.getTotalScrollRange();
        } else {
            scrollRange = 0.0F;
        }
        // Shift the views along with the app bar's scroll offset
        Iterator iterator = fragment.translatedViews.iterator();
        // With a scroll range of 200, an expanded bar at offset 0 gives a translation of -200, and
        // a fully collapsed bar at offset -200 gives 0.
        while (iterator.hasNext()) {
            ((View) iterator.next()).setTranslationY(-scrollRange - i);
        }
    }
}
