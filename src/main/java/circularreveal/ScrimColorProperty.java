package circularreveal;

import android.util.Property;

/**
 * Animates the scrim color of a {@link CircularRevealWidget}. See {@link CircularRevealProperty} for integration
 * details.
 */
public final class ScrimColorProperty extends Property<CircularRevealWidget, Integer>
{

    /** Shared instance */
    public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty();

    /**
     * Creates the "circularRevealScrimColor" property.
     */
    public ScrimColorProperty()
    {
        // Boxed Integer is used because Property needs a reference type.
        super(Integer.class, "circularRevealScrimColor");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Integer get(CircularRevealWidget object)
    {
        return object.getCircularRevealScrimColor();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void set(CircularRevealWidget object, Integer value)
    {
        // The value is unboxed here, so a null Integer throws NullPointerException.
        object.setCircularRevealScrimColor(value);
    }
}
