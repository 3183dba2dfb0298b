/*
 * Runs a batch of pending add animations for an AlertItemAnimator. For each item it records the
 * item in addsInFlight, places its view half a height above its resting spot at zero alpha, and
 * animates it back to full alpha and zero offset. Once all have started, the batch leaves
 * additionsInFlight.
 */
package com.privovik.alerts;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.n2_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AddAnimationRunnable implements Runnable
{

    public final List additions;
    public final AlertItemAnimator animator;

    @Override
    public final void run()
    {
        Intrinsics.checkNotNullParameter(this.additions, "$additions");
        Intrinsics.checkNotNullParameter(this.animator, "this$0");
        for (n2_2 next : (List<n2_2>) this.additions) {
            final View view = next.a;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            final ViewPropertyAnimator animate = view.animate();
            this.animator.addsInFlight.add(next);
            // Set before start() so the animation runs from this offset; a 200-pixel-tall view
            // starts at -100 and slides down to 0.
            view.setTranslationY(-view.getHeight() / 2.0f);
            view.setAlpha(0.0f);
            animate.alpha(1.0f).translationY(0.0f).setDuration(this.animator.c).setListener(new AlertItemAnimator$animateAddImpl$1(this.animator, next, view, animate)).start();
        }
        // Runs only after every animation in the loop has been started.
        this.animator.additionsInFlight.removeAll((Collection)this.additions);
    }

    public AddAnimationRunnable(final AlertItemAnimator animator, final ArrayList additions) {
        this.additions = additions;
        this.animator = animator;
    }

}
