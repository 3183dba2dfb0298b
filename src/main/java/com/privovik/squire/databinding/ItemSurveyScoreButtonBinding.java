/*
 * Implements ViewRootProvider without holding any view; getRoot returns null.
 */
package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewRootProvider;

public final class ItemSurveyScoreButtonBinding implements ViewRootProvider {

    @Override
    public final View getRoot() {
        return null;
    }
}
