/*
 * Holds fixed ratios and multipliers for sizing a memory cache and bitmap pool, plus the Context,
 * its ActivityManager and a display-metrics wrapper; the constructor only resolves these and may
 * zero the pool multiplier.
 */
package app.disk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator
{

	public final float memoryCacheMultiplier = 2.0F;
	/**
	 * 4 below API 26 (Android O), 1 from API 26 on.
	 */
	public static final int   defaultPoolMultiplier = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
	public float       bitmapPoolMultiplier  = defaultPoolMultiplier;
	public final float memoryCacheRatio      = 0.4F;
	public final float bitmapPoolRatio       = 0.33F;
	public final int   memoryCacheSize       = 4194304;


	public final Context context;
	public final ActivityManager activityManager;
	public final android.support.v4.media.session.g_2 displayMetrics;

	//-----------------------------//
	public MemorySizeCalculator(final Context context) {

		this.context = context;
		this.activityManager =
				  (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		this.displayMetrics = new android.support.v4.media.session.g_2(context.getResources().getDisplayMetrics(), 26);

		// Only API 26 and above can zero the multiplier, and only on low-RAM devices; lower API
		// levels keep 4.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			if (activityManager.isLowRamDevice()) bitmapPoolMultiplier = 0;
	}
}
