/*
 * Stand-in for Lottie's LottieAnimationView (com.airbnb.android:lottie, not served): an ImageView that draws nothing
 * of the animation file but plays its timeline (a ValueAnimator over the frames, 60 frames a second), so listeners
 * hear start, end and cancel as they would with the real view.
 */
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private static final float FRAMES_PER_SECOND = 60f;
    private static final int DEFAULT_FRAMES = 60;

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int animationRes;
    private int maxFrame = DEFAULT_FRAMES;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimation(int rawRes) {
        animationRes = rawRes;
    }

    public void setMaxFrame(int frame) {
        maxFrame = frame;
    }

    public void playAnimation() {
        animator.cancel();
        animator.setDuration((long) (maxFrame * 1000 / FRAMES_PER_SECOND));
        animator.start();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    /** Stops the timeline where it is. */
    public void pauseAnimation() {
        animator.pause();
    }

    public boolean isAnimating() {
        return animator.isRunning() && !animator.isPaused();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }
}
