/*
 * Defines the four color model ids as longs whose high half is the component count and whose low
 * half is a small id, and maps a model value back to its name.
 */
package color;

public abstract class ColorModel {
    public static final Companion Companion = new Companion(null);
    public static final long cmykModel;
    public static final long labModel;
    public static final long rgbModel;
    public static final long xyzModel;

    // Each model packs its component count into the upper 32 bits and its id into the lower 32 bits.
    static {
        long componentCount = 3;
        long shiftedCount = componentCount << 32;
        rgbModel = 0 & 0xFFFFFFFFL | shiftedCount;
        xyzModel = 1 & 0xFFFFFFFFL | shiftedCount;
        labModel = shiftedCount | 2 & 0xFFFFFFFFL;
        // Cmyk is the only four-component model: id 3 with count 4, giving 0x0000000400000003.
        cmykModel = componentCount & 0xFFFFFFFFL | (long) 4 << 32;
    }

    public static String toName(long modelA) {
        // Matches the whole long, so a value with the right id but a different component count is
        // named Unknown.
        return sameModel(modelA, rgbModel) ? "Rgb" : sameModel(modelA, xyzModel) ? "Xyz" : sameModel(modelA, labModel) ? "Lab" : sameModel(modelA, cmykModel) ? "Cmyk" : "Unknown";
    }

    public static final boolean sameModel(long modelA, long modelB) {
        return modelA == modelB;
    }

    public static final class Companion {
        Companion(Object marker) {
        }
    }
}
