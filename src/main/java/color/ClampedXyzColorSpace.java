/*
 * Implements an XYZ color space that holds components between -2 and 2. Conversions in both
 * directions clamp the array in place and return that same array, so the caller's input is
 * changed. Min and max report those bounds for every index.
 */
package color;

import ct.MathUtils;
import nr.Intrinsics;

public final class ClampedXyzColorSpace extends ColorSpace {
    public static float clamp(float f) {
        return MathUtils.clamp(f, -2.0f, 2.0f);
    }

    @Override // color.ColorSpace
    public final float[] fromXyz(float[] xyz) {
        xyz[0] = clamp(xyz[0]);
        xyz[1] = clamp(xyz[1]);
        xyz[2] = clamp(xyz[2]);
        return xyz;
    }

    @Override // color.ColorSpace
    public final float getLuminance(float f, float f2, float f3) {
        return clamp(f3);
    }

    @Override // color.ColorSpace
    public final float getMaxValue(int i) {
        return 2.0f;
    }

    @Override // color.ColorSpace
    public final float getMinValue(int i) {
        return -2.0f;
    }

    /**
     * Stores only the first two clamped components, the first in the high 32 bits; the third is
     * ignored. The mask stops sign extension: -1.0f's bits 0xBF800000 would widen to
     * 0xFFFFFFFFBF800000 and overwrite the high half.
     */
    @Override // color.ColorSpace
    public final long pack(float f, float f2, float f3) {
        float clamp = clamp(f);
        float clamp2 = clamp(f2);
        long floatToIntBits = Float.floatToIntBits(clamp);
        return (Float.floatToIntBits(clamp2) & 0xffffffffL) | (floatToIntBits << 32);
    }

    public ClampedXyzColorSpace(String str, int i) {
        super(str, ColorModel.xyzModel, i, null);
        ColorModel.Companion.getClass();
        Intrinsics.checkNotNullParameter(str, "name");
    }

    @Override // color.ColorSpace
    public final long pack(float f, float f2, float f3, float f4, ColorSpace colorSpace) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        // The three components are clamped, but the fourth value is passed through unclamped.
        return androidx.compose.ui.graphics.a_2.b(clamp(f), clamp(f2), clamp(f3), f4, colorSpace);
    }

    @Override // color.ColorSpace
    public final float[] toXyz(float[] rgb) {
        rgb[0] = clamp(rgb[0]);
        rgb[1] = clamp(rgb[1]);
        rgb[2] = clamp(rgb[2]);
        return rgb;
    }
}
