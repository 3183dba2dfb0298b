/*
 * Stores a white point as xy chromaticity and converts it to an XYZ triple with Y fixed at 1;
 * equality and hashing use both coordinates.
 */
package color;

public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.chromaticityX + ", y=" + this.chromaticityY + ')';
    }

    public WhitePoint(float f, float f2) {
        this.chromaticityX = f;
        this.chromaticityY = f2;
    }

    /**
     * Divides each value by the sum of all three, so (1, 1, 1) gives x = y = 1/3; a zero sum
     * divides by zero.
     */
    public WhitePoint(float f, float f2, float f3) {
        this(f / (f + f2 + f3), f2 / (f + f2 + f3));
    }

    /**
     * Example: x = y = 1/3 gives [1, 1, 1]; y = 0 divides by zero.
     */
    public final float[] toXyz() {
        float[] fArr = new float[3];
        float f = this.chromaticityX;
        float f2 = this.chromaticityY;
        fArr[0] = f / f2;
        fArr[1] = 1.0f;
        fArr[2] = ((1.0f - f) - f2) / f2;
        return fArr;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) other;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which keeps
        // equals consistent with the Float.hashCode values used below.
        return Float.compare(this.chromaticityX, whitePoint.chromaticityX) == 0 && Float.compare(this.chromaticityY, whitePoint.chromaticityY) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.chromaticityY) + (Float.hashCode(this.chromaticityX) * 31);
    }
}
