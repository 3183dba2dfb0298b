package circularreveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.animation.TypeEvaluator;

/**
 * Performs type-evaluation between two RevealInfo objects.  This class is a {@link TypeEvaluator} so that
 * {@link CircularRevealProperty#REVEAL_INFO} can animate custom widgets.
 */
public final class RevealInfoEvaluator implements TypeEvaluator
{

    /** Shared instance */
    public static final RevealInfoEvaluator EVALUATOR = new RevealInfoEvaluator();

    /**
     * Creates an evaluator with its own scratch object.
     */
    public RevealInfoEvaluator()
    {
    }

    /**
     * Active evaluation reveal info object, recycled for all evaluations
     */
    public final RevealInfo scratch = new RevealInfo(0f, 0f, 0f);

    /**
     * {@inheritDoc}
     *
     * @return scratch object, recycled between calls
     */
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue)
    {
        final RevealInfo start = (RevealInfo) startValue;
        final RevealInfo end = (RevealInfo) endValue;
        // Linear blend of each field. For example, radius 0 to 100 at fraction 0.25 gives 25.
        final float remaining = 1.0F - fraction;
        final float x = end.centerX * fraction + start.centerX * remaining;
        final float y = end.centerY * fraction + start.centerY * remaining;
        final float radius = fraction * end.radius + remaining * start.radius;
        scratch.centerX = x;
        scratch.centerY = y;
        scratch.radius = radius;
        // Every call returns the same scratch object, including calls through the shared
        // EVALUATOR. Read or copy it before the next evaluate call.
        return scratch;
    }
}
