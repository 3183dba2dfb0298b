// Stand-in for Facebook Shimmer's (com.facebook.shimmer:shimmer) settings, not served here: the
// colors and intensity a ShimmerFrameLayout shimmers with.
package com.facebook.shimmer;

public class Shimmer {
    public int baseColor = 0x4cffffff;
    public int highlightColor = 0xffffffff;
    public float intensity = 0f;
    public boolean alphaShimmer = true;
    public long animationDuration = 1000L;

    public abstract static class Builder<T extends Builder<T>> {
        protected final Shimmer mShimmer = new Shimmer();

        protected abstract T getThis();

        public T setIntensity(float intensity) {
            if (intensity < 0f) throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
            mShimmer.intensity = intensity;
            return getThis();
        }

        public T setDuration(long millis) {
            mShimmer.animationDuration = millis;
            return getThis();
        }

        public Shimmer build() {
            return mShimmer;
        }
    }

    public static class AlphaHighlightBuilder extends Builder<AlphaHighlightBuilder> {
        public AlphaHighlightBuilder() {
            mShimmer.alphaShimmer = true;
        }

        @Override
        protected AlphaHighlightBuilder getThis() {
            return this;
        }
    }

    public static class ColorHighlightBuilder extends Builder<ColorHighlightBuilder> {
        public ColorHighlightBuilder() {
            mShimmer.alphaShimmer = false;
        }

        /** Replaces the color part of the base color and keeps its alpha. */
        public ColorHighlightBuilder setBaseColor(int color) {
            mShimmer.baseColor = (mShimmer.baseColor & 0xFF000000) | (color & 0x00FFFFFF);
            return getThis();
        }

        public ColorHighlightBuilder setHighlightColor(int color) {
            mShimmer.highlightColor = color;
            return getThis();
        }

        @Override
        protected ColorHighlightBuilder getThis() {
            return this;
        }
    }
}
