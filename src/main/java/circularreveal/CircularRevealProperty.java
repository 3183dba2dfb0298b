package circularreveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.util.Property;

/**
 * Class to reveal the bounds of a View using a circular-based radius.  This class is a {@link Property} so that
 * {@link #REVEAL_INFO} can perform reveals on {@link CircularRevealWidget}s without tedious
 * boilerplate reveal code.
 */
public final class CircularRevealProperty extends Property<CircularRevealWidget, RevealInfo>
{

    /** Shared instance */
    public final static CircularRevealProperty REVEAL_INFO = new CircularRevealProperty();

    /**
     * Creates the "circularReveal" property.
     */
    public CircularRevealProperty()
    {
        // The property is named "circularReveal" and holds values of type RevealInfo.
        super(RevealInfo.class, "circularReveal");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final RevealInfo get(CircularRevealWidget object)
    {
        return object.getRevealInfo();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void set(CircularRevealWidget object, RevealInfo value)
    {
        // The value may be RevealInfoEvaluator's recycled scratch object.
        // CircularRevealHelper.setRevealInfo copies its fields instead of keeping it.
        object.setRevealInfo(value);
    }
}
