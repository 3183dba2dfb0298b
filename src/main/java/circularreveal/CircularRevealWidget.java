package circularreveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.graphics.drawable.Drawable;

/**
 * Interface for views that support a circular reveal animation from the
 * {@link CircularRevealProperty#REVEAL_INFO} object property.
 *
 * @see CircularRevealProperty
 */
public interface CircularRevealWidget
        extends Revealer
{

    /**
     * Sets information about the current circular reveal for use in drawing the reveal.
     * If info passed is null then no reveal will occur.
     *
     * @param revealInfo
     *         information about the current reveal
     */
    public void setRevealInfo(RevealInfo revealInfo);

    /**
     * Returns the information related to the current {@link CircularRevealWidget} reveal.
     */
    public RevealInfo getRevealInfo();

    /**
     * Sets the color used for the scrim that obfuscates the "non revealed" area.
     *
     * @param color
     *         color to use in scrim
     */
    public void setCircularRevealScrimColor(int color);

    /**
     * Returns the color used for the scrim that obfuscates the "non revealed" area.
     */
    public int getCircularRevealScrimColor();

    /**
     * Sets a drawable that will be drawn centered on the reveal, on top of the content and the scrim.
     *
     * @param drawable
     *         drawable that will be drawn above the revealed area
     */
    public void setCircularRevealOverlayDrawable(Drawable drawable);

    /**
     * Builds an internal cache that is used to increase the visual performance of a
     * {@link CircularRevealWidget}'s reveal.
     */
    public void buildCircularRevealCache();

    /**
     * Destroys the internal cache used to increase the visual performance of a
     * {@link CircularRevealWidget}'s reveal.
     */
    public void destroyCircularRevealCache();
}
