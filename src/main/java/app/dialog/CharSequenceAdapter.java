/*
 * Shows an array of CharSequence items as list rows. Each item's position is used as its id, and
 * the ids are reported as stable, so a checked or selected row can be found again by its position.
 */
package app.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class CharSequenceAdapter extends ArrayAdapter<CharSequence> {
  public CharSequenceAdapter(Context paramContext, int paramResource, int paramTextViewResourceId, CharSequence[] paramArrayOfCharSequence) {
    super(paramContext, paramResource, paramTextViewResourceId, paramArrayOfCharSequence);
  }
  
  @Override
  public final long getItemId(int paramInt) {
    return paramInt;
  }
  
  @Override
  public final boolean hasStableIds() {
    return true;
  }
}
