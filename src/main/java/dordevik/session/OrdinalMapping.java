/*
 * Builds a static int table once at class load. Its length comes from t0_2.h(1), and its first
 * slot is set to 1.
 */
package dordevik.session;

import x.t0_2;

public abstract class OrdinalMapping {
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[t0_2.h(1).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        ordinalMap = iArr;
    }
}
