package circularreveal;

import android.graphics.Canvas;

/**
 * Draws the content of a {@link CircularRevealWidget} for {@link CircularRevealHelper}.
 */
public interface Revealer
{

    /**
     * Implementations report whether their drawn content is opaque.
     */
    public boolean isOpaque();

    /**
     * CircularRevealHelper calls this first, before the scrim and the overlay drawable.
     */
    public void draw(Canvas canvas);
}
