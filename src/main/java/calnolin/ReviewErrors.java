package calnolin;

import android.annotation.SuppressLint;

import java.util.HashMap;

/**
 * Messages and names for the error codes of the review flow.
 *
 */
@SuppressLint("UseSparseArrays")
public abstract class ReviewErrors
{

    /**
     * Each code is a key in both MESSAGES and NAMES. A new code needs an entry in both maps, or
     * lookups return null.
     */
    public static final int PLAY_STORE_NOT_FOUND = -1;

    public static final int INVALID_REQUEST = -2;

    public static final int INTERNAL_ERROR = -100;

    /**
     * A map of possible errorCodes and corresponding messages.
     */
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();

    /**
     * Static blocks run once at class initialization, so both maps are filled before any outside
     * access.
     */
    static
    {
        MESSAGES.put(PLAY_STORE_NOT_FOUND, "The Play Store app is either not installed or not the " + "official version.");
        MESSAGES.put(INVALID_REQUEST, "Call first requestReviewFlow to get the ReviewInfo.");
        MESSAGES.put(INTERNAL_ERROR, "Retry with an exponential backoff. Consider filing a bug if "
                + "fails consistently.");
    }

    /**
     * A map of possible errorCodes and corresponding names.
     */
    public static final HashMap<Integer, String> NAMES = new HashMap<>();

    static
    {
        NAMES.put(PLAY_STORE_NOT_FOUND, "PLAY_STORE_NOT_FOUND");
        NAMES.put(INVALID_REQUEST, "INVALID_REQUEST");
        NAMES.put(INTERNAL_ERROR, "INTERNAL_ERROR");
    }
}
