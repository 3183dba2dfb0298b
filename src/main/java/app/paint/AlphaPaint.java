/*
 * Paint subclass that ignores setTextLocales and clamps alpha to 0..255, writing it through the
 * color below API 30.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class AlphaPaint extends Paint
{
	public AlphaPaint()
	{
		super();
	}

	//----------------------------------------------------//
	@Override
	public final void setTextLocales(final LocaleList locales)
	{

	}

	//--------------------------------------------------------------------------//
	@Override
	public final void setAlpha(final int a)
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
		{
			final int color = getColor();
			// Packs alpha into the top byte and keeps RGB: a = 64 on color 0x80FF0000 gives
			// 0x40FF0000; a = 300 is clamped to 255.
			setColor(Math.max(0, Math.min(255, a)) << 24 | color & 0x00FFFFFF);
		}
		else super.setAlpha(Math.max(0, Math.min(255, a)));
	}

	//----------------------------------------------------//
	public AlphaPaint(final int flags)
	{
		super(flags);
	}

	//----------------------------------------------------//
	public AlphaPaint(final PorterDuff.Mode mode)
	{
		// The no-argument Paint constructor runs implicitly before the transfer mode is set.
		setXfermode(new PorterDuffXfermode(mode));
	}

	//----------------------------------------------------//
	public AlphaPaint(final int flags, final PorterDuff.Mode mode)
	{
		super(flags);
		setXfermode(new PorterDuffXfermode(mode));
	}
}
