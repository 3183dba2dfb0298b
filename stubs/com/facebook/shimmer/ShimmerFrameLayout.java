// Stand-in for Facebook Shimmer's (com.facebook.shimmer:shimmer) ShimmerFrameLayout, not served here:
// a FrameLayout that keeps its shimmer settings and whether the shimmer is shown and running; it
// draws its children only (no highlight sweep).
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    private Shimmer shimmer = new Shimmer.AlphaHighlightBuilder().build();
    private boolean showShimmer = true;
    private boolean started = false;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShimmerFrameLayout setShimmer(Shimmer shimmer) {
        this.shimmer = shimmer;
        return this;
    }

    public Shimmer getShimmer() {
        return shimmer;
    }

    public void startShimmer() {
        started = true;
    }

    public void stopShimmer() {
        started = false;
    }

    public boolean isShimmerStarted() {
        return started;
    }

    public boolean isShimmerVisible() {
        return showShimmer;
    }

    /** Shows the shimmer, starting it when asked. */
    public void showShimmer(boolean startShimmer) {
        showShimmer = true;
        if (startShimmer) {
            started = true;
        }
        invalidate();
    }

    /** Stops and hides the shimmer. */
    public void hideShimmer() {
        started = false;
        showShimmer = false;
        invalidate();
    }
}
