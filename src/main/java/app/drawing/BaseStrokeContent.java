/*
 * Strokes a set of animated paths onto a canvas, with optional dashes, blur, color filter,
 * transform effect and trimming. The constructor turns each animatable property into an animation,
 * registers it with the layer and subscribes this object to its updates. updateContents sorts the
 * following path contents into PathGroup entries, each tied to the trim path that limits it. draw
 * and getBounds both rebuild the shared path scratch object from those groups on every call, so
 * they share that state. draw sets all paint state from the current animation values before it
 * strokes any path.
 */
package app.drawing;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import tracing.SectionTracer;

import shapes.TrimPathType;

import keypaths.KeyPath;

import values.AnimatableFloatValue;
import values.AnimatableIntegerValue;

import layers.BaseLayer;

import util.KeyPathUtils;
import util.MiscUtils;

import callbacks.PropertyCallback;

import java.util.ArrayList;
import java.util.List;

import animation.DrawableHost;
import animation.PropertyKeys;

import app.paint.AlphaPaint;

import keyframes.AnimationListener;
import keyframes.BaseKeyframeAnimation;
import keyframes.ColorFilterAnimation;
import keyframes.FloatAnimation;
import keyframes.OpacityAnimation;
import keyframes.TransformAnimations;

public abstract class BaseStrokeContent implements AnimationListener, DrawingContent, KeyPathElement {

    public final DrawableHost drawable;
    public final BaseLayer layer;
    /**
     * Scratch objects reused by draw and getBounds; their contents are only meaningful within a
     * single call.
     */
    public final PathMeasure pathMeasure = new PathMeasure();
    public final Path path = new Path();
    public final Path tempPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * Filled by updateContents; each group's items are stored in reverse of their order in the
     * content list.
     */
    public final ArrayList<PathGroup> contentGroups = new ArrayList<>();
    public final AlphaPaint paint = new AlphaPaint(1);
    public final OpacityAnimation opacityAnimation;
    public final FloatAnimation widthAnimation;
    public final FloatAnimation dashOffsetAnimation;
    public TransformAnimations transformAnimations;
    public final ArrayList<BaseKeyframeAnimation> dashAnimations;
    /**
     * Per-frame dash pattern, one slot per dash animation, rewritten in place by draw before each
     * DashPathEffect is built.
     */
    public final float[] dashValues;
    public BaseKeyframeAnimation blurAnimation;
    public ColorFilterAnimation colorFilterAnimation;
    /**
     * Radius applied on the previous draw, so a BlurMaskFilter is looked up or built only when the
     * radius changes.
     */
    public float lastBlurRadius;

    /**
     * Stroke cap, join and miter limit are fixed on the paint here, while opacity, width, dashes
     * and the optional dash offset become animations. Every animation is handed to the layer
     * before this object subscribes to its updates.
     */
    public BaseStrokeContent(DrawableHost drawable, BaseLayer layer, Paint.Cap lineCap, Paint.Join lineJoin, float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width, List<AnimatableFloatValue> dashes, AnimatableFloatValue offset) {
        super();
        this.lastBlurRadius = 0.0f;
        this.drawable = drawable;
        this.layer = layer;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(lineCap);
        this.paint.setStrokeJoin(lineJoin);
        this.paint.setStrokeMiter(miterLimit);
        this.opacityAnimation = (OpacityAnimation) opacity.createAnimation();
        this.widthAnimation = (FloatAnimation) width.createAnimation();
        if (offset == null) {
            this.dashOffsetAnimation = null;
        } else {
            this.dashOffsetAnimation = (FloatAnimation) offset.createAnimation();
        }

        // Both containers are sized to the dash count, so dashValues[i] always pairs with
        // dashAnimations.get(i).
        this.dashAnimations = new ArrayList<>(dashes.size());
        this.dashValues = new float[dashes.size()];
        for (int i = 0; i < dashes.size(); ++i) {
            this.dashAnimations.add(dashes.get(i).createAnimation());
        }


        layer.addAnimation(this.opacityAnimation);
        layer.addAnimation(this.widthAnimation);

        for (int i2 = 0; i2 < this.dashAnimations.size(); ++i2) {
            layer.addAnimation(this.dashAnimations.get(i2));
        }

        if (this.dashOffsetAnimation != null) {
            layer.addAnimation(this.dashOffsetAnimation);
        }

        this.opacityAnimation.addUpdateListener(this);
        this.widthAnimation.addUpdateListener(this);

        for (int i3 = 0; i3 < dashes.size(); ++i3) {
            this.dashAnimations.get(i3).addUpdateListener(this);
        }

        if (this.dashOffsetAnimation != null) {
            this.dashOffsetAnimation.addUpdateListener(this);
        }


        // Blur and transform effects come from the layer; without them transformAnimations stays
        // null, blurAnimation stays null unless a blur callback is added later, and draw skips
        // those steps.
        if (layer.getBlurEffect() != null) {
            this.blurAnimation = layer.getBlurEffect().radius.createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }

        if (layer.getTransformEffect() != null) {
            this.transformAnimations = new TransformAnimations(this, layer, layer.getTransformEffect());
        }

    }

    /**
     * The first loop picks, from the preceding contents, the individually applied trim path with
     * the lowest index as the default trim. The second loop walks the following contents
     * backwards: each individual trim path closes the open group and starts a new one, and each
     * path joins the open group, opening a default-trim group if none exists. For example,
     * following contents [P1, T, P2] yield groups [default: P2] and [T: P1].
     */
    @Override
    public void updateContents(List list, List list1) {
        PathGroup currentGroup = null;
        int index = list.size() - 1;
        TrimPathContent trimPath = null;
        while (index >= 0) {
            Object content = list.get(index);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == TrimPathType.INDIVIDUALLY) {
                trimPath = (TrimPathContent) content;
            }

            --index;
        }

        if (trimPath != null) {
            trimPath.addListener(this);
        }

        for (int i = list1.size() - 1; i >= 0; --i) {
            Object content = list1.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == TrimPathType.INDIVIDUALLY) {
                if (currentGroup != null) {
                    this.contentGroups.add(currentGroup);
                }
                currentGroup = new PathGroup(((TrimPathContent) content));
                ((TrimPathContent) content).addListener(this);
            } else if (content instanceof PathContent) {
                if (currentGroup == null) {
                    currentGroup = new PathGroup(trimPath);
                }
                currentGroup.items.add(((PathContent) content));
            }
        }

        // The last open group is added only here, since groups are otherwise added when the next
        // trim path is met.
        if (currentGroup != null) {
            this.contentGroups.add(currentGroup);
        }

    }

    /**
     * Keys are matched by identity. Unknown keys, and transform keys when the layer has no
     * transform effect, are ignored.
     */
    @Override
    public void addValueCallback(PropertyCallback callback, Object obj) {
        if (obj == PropertyKeys.OPACITY) {
            this.opacityAnimation.setValueCallback(callback);
        } else if (obj == PropertyKeys.STROKE_WIDTH) {
            this.widthAnimation.setValueCallback(callback);
        } else if (obj == PropertyKeys.COLOR_FILTER) {
            // An existing color filter animation is detached from the layer first, so replacing or
            // clearing it leaves none behind.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }

            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ColorFilterAnimation(callback);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }
        } else if (obj == PropertyKeys.BLUR_RADIUS) {
            // When the layer has no blur effect, a blur callback creates the blur animation on
            // demand and registers it the way the constructor does.
            if (this.blurAnimation != null) {
                this.blurAnimation.setValueCallback(callback);
            } else {
                this.blurAnimation = new ColorFilterAnimation(callback);
                this.blurAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.blurAnimation);
            }
        } else if (obj == PropertyKeys.TRANSFORM_COLOR && this.transformAnimations != null) {
            this.transformAnimations.colorAnimation.setValueCallback(callback);
        } else if (obj == PropertyKeys.TRANSFORM_OPACITY && this.transformAnimations != null) {
            this.transformAnimations.setOpacityCallback(callback);
        } else if (obj == PropertyKeys.TRANSFORM_DIRECTION && this.transformAnimations != null) {
            this.transformAnimations.directionAnimation.setValueCallback(callback);
        } else if (obj == PropertyKeys.TRANSFORM_DISTANCE && this.transformAnimations != null) {
            this.transformAnimations.distanceAnimation.setValueCallback(callback);
        } else {
            if (obj != PropertyKeys.TRANSFORM_RADIUS) {
                return;
            }

            if (this.transformAnimations == null) {
                return;
            }

            this.transformAnimations.radiusAnimation.setValueCallback(callback);
        }

    }

    /**
     * Bounds of all grouped paths after the matrix, widened by half the stroke width on every side
     * and then by one more unit. For example, path bounds 0..10 with width 4 become -2..12, then
     * -3..13. The width used is the animation value without the matrix scale that draw applies.
     */
    @Override
    public final void getBounds(RectF rect, Matrix matrix, boolean flag) {
        this.path.reset();
        for (int i = 0; i < this.contentGroups.size(); ++i) {
            PathGroup group = this.contentGroups.get(i);
            for (int i2 = 0; i2 < group.items.size(); ++i2) {
                this.path.addPath(group.items.get(i2).getPath(), matrix);
            }

        }

        this.path.computeBounds(this.bounds, false);
        float width = this.widthAnimation.getFloatValue();
        this.bounds.set(this.bounds.left - (width / 2.0f), this.bounds.top - (width / 2.0f), this.bounds.right + (width / 2.0f), this.bounds.bottom + (width / 2.0f));
        rect.set(this.bounds);
        rect.set(rect.left - 1.0f, rect.top - 1.0f, rect.right + 1.0f, rect.bottom + 1.0f);
        SectionTracer.endSection();
    }

    /**
     * Alpha, width, dash effect, color filter, blur and transform are all set on the paint before
     * the group loop, so every group in one call is stroked with the same paint state.
     */
    @Override
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        float f;
        float f2;
        float f3;
        float f4;
        float f5;
        // Maps two fixed points through the matrix to detect a degenerate transform before doing
        // any paint work.
        float[] tx = (float[]) MiscUtils.tempPoints.get();
        tx[0] = 0.0f;
        tx[1] = 0.0f;
        tx[2] = 37394.73f;
        tx[3] = 39575.234f;
        matrix.mapPoints(tx);
        // Nothing is drawn when the matrix scales an axis down to zero.
        boolean ok = tx[0] != tx[2] && tx[1] != tx[3] ? false : true;
        if (ok) {
            SectionTracer.endSection();
            return;
        }
        // Combines the caller's 0-255 alpha with the opacity percentage: alpha 255 and opacity 40
        // give 255/255 * 40/100 * 255 = 102, which is then clamped to 0..255.
        int opacity = (int) (((float) alpha / 255.0f) * this.opacityAnimation.getIntValue(this.opacityAnimation.getCurrentKeyframe(), this.opacityAnimation.getProgress()) / 100.0f * 255.0f);
        PointF pt = KeyPathUtils.origin;
        this.paint.setAlpha(Math.max(0, Math.min(255, opacity)));
        f = this.widthAnimation.getFloatValue();
        // Width is scaled by the matrix so the stroke follows the drawing's scale; a zero or
        // negative result draws nothing.
        this.paint.setStrokeWidth(f * MiscUtils.getScale(matrix));
        if (this.paint.getStrokeWidth() <= 0.0f) {
            SectionTracer.endSection();
            return;
        }


        // Even slots are dash lengths, floored at 1, and odd slots are gaps, floored at 0.1,
        // before scaling; for example, values [0.5, 0.05] at scale 2 become [2, 0.2].
        if (!this.dashAnimations.isEmpty()) {
            float scale = MiscUtils.getScale(matrix);
            for (int i = 0; i < this.dashAnimations.size(); ++i) {
                float value = (Float) this.dashAnimations.get(i).getValue();
                this.dashValues[i] = value;
                if (i % 2 == 0) {
                    if (value < 1.0f) {
                        this.dashValues[i] = 1.0f;
                    }
                } else if (value < 0.1f) {
                    this.dashValues[i] = 0.1f;
                }

                this.dashValues[i] *= scale;
            }

            // The dash offset, when animated, is scaled by the same factor as the pattern so both
            // stay in the same units.
            DashPathEffect effect = new DashPathEffect(this.dashValues, this.dashOffsetAnimation == null ? 0.0f : ((Float) this.dashOffsetAnimation.getValue()).floatValue() * scale);
            this.paint.setPathEffect(effect);
            SectionTracer.endSection();
        } else {
            SectionTracer.endSection();
        }


        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
        }

        // A zero radius removes the mask filter; otherwise a filter is set only when the radius
        // differs from the last draw. The layer caches one filter with its radius so it can be
        // reused, and the filter gets half the radius, so 10 becomes 5.
        if (this.blurAnimation != null) {
            float blurRadius = (Float) this.blurAnimation.getValue();
            if (blurRadius == 0f) {
                this.paint.setMaskFilter(null);
            } else if (blurRadius != this.lastBlurRadius) {
                BlurMaskFilter filter;
                if (this.layer.blurMaskFilterRadius == blurRadius) {
                    filter = this.layer.blurMaskFilter;
                } else {
                    filter = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    this.layer.blurMaskFilter = filter;
                    this.layer.blurMaskFilterRadius = blurRadius;
                }
                this.paint.setMaskFilter(filter);
            }

            this.lastBlurRadius = blurRadius;
        }


        if (this.transformAnimations != null) {
            this.transformAnimations.applyTo(this.paint);
        }

        // Items are added back to front, which restores the content list order that updateContents
        // reversed.
        for (int i2 = 0; i2 < this.contentGroups.size(); ++i2) {
            PathGroup group = this.contentGroups.get(i2);
            if (group.trimPath != null) {
                this.path.reset();
                for (int i3 = group.items.size() - 1; i3 >= 0; --i3) {
                    this.path.addPath(group.items.get(i3).getPath(), matrix);
                }

                // Trim start and end arrive as percentages and the offset in degrees; they become
                // fractions of the path and of a full turn, so 90 degrees shifts the range by a
                // quarter of the length.
                f2 = ((Float) group.trimPath.start.getValue()) / 100.0f;
                f3 = ((Float) group.trimPath.end.getValue()) / 100.0f;
                f = ((Float) group.trimPath.offset.getValue()) / 360.0f;
                // A range covering nearly the whole path, with start under 1% and end over 99%,
                // skips measuring and strokes the combined path as it is.
                if (!(f2 < 0.01f && f3 > 0.99f)) {
                    this.pathMeasure.setPath(this.path, false);
                    // The total length sums every contour, since PathMeasure reports one contour
                    // at a time.
                    float length = this.pathMeasure.getLength();
                    while (this.pathMeasure.nextContour()) {
                        length = this.pathMeasure.getLength() + length;
                    }

                    // Start and end become absolute distances along the combined path. End is
                    // capped at one unit less than a full length past start, so the visible span
                    // stays under one whole length. With length 100, start 20%, end 80% and no
                    // offset, the range is 20..80.
                    float offsetLength = f * length;
                    f2 = length * f2 + offsetLength;
                    f3 = Math.min(f3 * length + offsetLength, f2 + length - 1.0f);
                    int i4 = group.items.size() - 1;
                    f = 0.0f;
                    // Each item is measured on its own after the matrix; f holds the length of the
                    // items before it and f4 its own length. In the 20..80 example with two items
                    // of length 50, the first is trimmed to 0.4..1 and the second to 0..0.6.
                    while (i4 >= 0) {
                        this.tempPath.set(group.items.get(i4).getPath());
                        this.tempPath.transform(matrix);
                        this.pathMeasure.setPath(this.tempPath, false);
                        f4 = this.pathMeasure.getLength();
                        // When the offset pushes the end past the total length, the end wraps to
                        // the start of the path; this branch draws the wrapped part, f3 - length,
                        // on the items it overlaps.
                        if (f3 > length && f3 - length < f + f4 && f < f3 - length) {
                            f5 = f2 > length ? (f2 - length) / f4 : 0.0f;
                            MiscUtils.applyTrimPath(this.tempPath, f5, Math.min((f3 - length) / f4, 1.0f), 0.0f);
                            canvas.drawPath(this.tempPath, this.paint);
                        } else if (f + f4 < f2 || f > f3) {
                            // This segment lies entirely outside the trimmed range.
                        } else if (f + f4 <= f3 && f2 < f) {
                            // The item lies wholly inside the range and is drawn untrimmed.
                            canvas.drawPath(this.tempPath, this.paint);
                        } else {
                            // The range cuts this item, so its start and end are turned into
                            // fractions of the item's own length.
                            MiscUtils.applyTrimPath(this.tempPath, f2 < f ? 0.0f : (f2 - f) / f4, f3 > f + f4 ? 1.0f : (f3 - f) / f4, 0.0f);
                            canvas.drawPath(this.tempPath, this.paint);
                        }

                        --i4;
                        f += f4;
                    }
                    SectionTracer.endSection();
                } else {
                    canvas.drawPath(this.path, this.paint);
                    SectionTracer.endSection();
                }
            } else {
                // A group without a trim path strokes all its items as one combined path.
                this.path.reset();
                for (int i5 = group.items.size() - 1; i5 >= 0; --i5) {
                    this.path.addPath(group.items.get(i5).getPath(), matrix);
                }

                SectionTracer.endSection();
                canvas.drawPath(this.path, this.paint);
                SectionTracer.endSection();
            }
        }

        SectionTracer.endSection();
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    /**
     * Key path matching is handed to the shared helper, with this stroke as the element being
     * matched.
     */
    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList results, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, results, currentPartialKeyPath, this);
    }

}
