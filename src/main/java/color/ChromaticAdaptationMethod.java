/*
 * Passes the given matrix to ChromaticAdaptation and keeps an int only for naming: 0 prints
 * Bradford, 1 Ciecat02, and any other value VonKries.
 */
package color;

public final class ChromaticAdaptationMethod extends ChromaticAdaptation {
    public final int variant;

    public ChromaticAdaptationMethod(int i, float[] fArr) {
        super(fArr, null);
        this.variant = i;
    }

    @Override
    public final String toString() {
        switch (variant) {
            case 0:
                return "Bradford";
            case 1:
                return "Ciecat02";
            default:
                return "VonKries";
        }
    }
}
