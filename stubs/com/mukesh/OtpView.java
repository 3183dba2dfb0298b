// Stand-in for OtpView (com.mukesh:otpview), not served here: the code field the app's verification
// input holds. A plain AppCompatEditText that keeps the item background and line color it is given and
// tells its completion listener once the typed code reaches the item count.
package com.mukesh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    // The app's code fields (sign-in codes, confirmation codes) hold six characters; the library reads this from the
    // layout's OtpItemCount, which this stand-in does not parse.
    private int itemCount = 6;
    private Drawable itemBackground;
    private ColorStateList lineColors = ColorStateList.valueOf(0xFF000000);
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onOtpCompletionListener != null && s.length() == itemCount) {
                    onOtpCompletionListener.onOtpCompleted(s.toString());
                }
            }
            @Override public void afterTextChanged(Editable s) { }
        });
    }

    public void setItemCount(int count) { itemCount = count; }

    public int getItemCount() { return itemCount; }

    public void setItemBackground(Drawable background) { itemBackground = background; invalidate(); }

    public void setItemBackgroundResources(int resId) { setItemBackground(getResources().getDrawable(resId, getContext().getTheme())); }

    public void setLineColor(int color) { lineColors = ColorStateList.valueOf(color); invalidate(); }

    public void setLineColor(ColorStateList colors) { lineColors = colors; invalidate(); }

    public ColorStateList getLineColors() { return lineColors; }

    public int getCurrentLineColor() { return lineColors.getColorForState(getDrawableState(), lineColors.getDefaultColor()); }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) { onOtpCompletionListener = listener; }
}
