package circularreveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.math.MathUtils;

/**
 * Default helper for {@link CircularRevealWidget} implementations. Draws the scrim and an overlay
 * {@link Drawable} on top of the revealed content.
 */
public final class CircularRevealHelper
{

    /**
     * View being delegated to.
     */
    public final View view;

    /** Paint used for scrim color when performing revealing */
    public final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Revealer that will draw the children of the View */
    public final Revealer delegate;

    /** Drawable drawn centered on the reveal */
    public Drawable overlayDrawable;

    /** Cached information for the currently running reveal. Contains the current center and radius of the reveal */
    public RevealInfo revealInfo;

    /**
     * Creates a new helper with the given delegate
     *
     * @param delegate
     *         delegate that will draw the children of the View
     */
    public CircularRevealHelper(Revealer delegate)
    {
        this.delegate = delegate;
        // The delegate must also be a View, or this cast throws ClassCastException.
        this.view = (View) delegate;
        // Clears the skip-drawing flag, which ViewGroups set by default, so the view's own drawing
        // still runs.
        this.view.setWillNotDraw(false);
        new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        // Starts fully transparent, so draw() skips the scrim rectangle until a color with nonzero
        // alpha is set.
        scrimPaint.setColor(0x00000000);
    }

    /**
     * Draws the delegate's content, then the "scrim" layer and the Drawable overlay on top of it.
     *
     * @param canvas
     *         canvas to draw on
     */
    public final void draw(Canvas canvas)
    {
        // A radius of Float.MAX_VALUE is the marker setRevealInfo stores once the circle covers
        // the whole view.
        final boolean revealNotComplete = revealInfo != null && revealInfo.radius != Float.MAX_VALUE;

        //draw scrim on top of unrevealed area
        if (revealNotComplete)
        {
            delegate.draw(canvas);
            if (Color.alpha(scrimPaint.getColor()) != 0) //don't draw if transparent
            {
                canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
            }
        }
        //draw scrim on top of revealed area
        else
        {
            delegate.draw(canvas);
            if (Color.alpha(scrimPaint.getColor()) != 0) //don't draw if transparent
            {
                canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
            }
        }
        //draw overlay drawable centered on the reveal
        if (overlayDrawable != null && revealInfo != null)
        {
            final Rect bounds = overlayDrawable.getBounds();
            // Centers the drawable on the reveal center. For example, bounds 40x20 and center
            // (100, 50) draw it at (80, 40).
            final float x = revealInfo.centerX - bounds.width() / 2f;
            final float y = revealInfo.centerY - bounds.height() / 2f;
            canvas.translate(x, y);
            overlayDrawable.draw(canvas);
            // Undoes the translation so later drawing on this canvas is not shifted.
            canvas.translate(-x, -y);
        }
    }

    /**
     * Changes the information related to the current CircularRevealWidget reveal.  If the information is null
     * no reveal will be drawn.
     *
     * @param revealInfo
     *         information related to this widget's current reveal
     */
    public final void setRevealInfo(RevealInfo revealInfo)
    {
        if (revealInfo == null)
        {
            this.revealInfo = null;
        }
        else
        {
            // The first non-null info creates this helper's own RevealInfo. Later calls overwrite
            // its fields, so the caller's object is never stored.
            if (this.revealInfo == null)
            {
                this.revealInfo = new RevealInfo(revealInfo);
            }
            else
            {
                this.revealInfo.centerX = revealInfo.centerX;
                this.revealInfo.centerY = revealInfo.centerY;
                this.revealInfo.radius = revealInfo.radius;
            }
            //a radius that reaches the furthest corner covers the whole view, mark it as complete
            final float invalidFBoundingDiameter = MathUtils
                    .distanceToFurthestCorner(revealInfo.centerX, revealInfo.centerY, 0, 0, view.getWidth(), view.getHeight());
            // The small slack absorbs float rounding, so a radius of 499.99995 against a distance
            // of 500 still counts as complete. Only the stored copy is changed, never the
            // argument.
            if (revealInfo.radius + 0.0001F >= invalidFBoundingDiameter)
            {
                this.revealInfo.radius = Float.MAX_VALUE;
            }
        }
        // Redraws on every call, including when the info is cleared to null.
        view.invalidate();
    }
}
