/*
 * A content frame that gives its owning DialogHost the first chance to handle key events. A
 * touch-down that lands well outside the frame closes panel 0 of that host and consumes the touch.
 */
package app.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import common.Flows;

public final class DialogDecorLayout extends ContentFrameLayout {
  public final DialogHost owner;
  
  public DialogDecorLayout(DialogHost paramDialogHost, Context context) {
    super(context);
    this.owner = paramDialogHost;
  }
  
  @Override
  public final boolean dispatchKeyEvent(KeyEvent paramKeyEvent) {
    return (this.owner.dispatchKeyEvent(paramKeyEvent) || super.dispatchKeyEvent(paramKeyEvent));
  }
  
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
    if (paramMotionEvent.getAction() == 0) {
      int i = (int)paramMotionEvent.getX();
      int j = (int)paramMotionEvent.getY();
      boolean bool = false;
      // The 5-pixel slop means a touch at x = -5 still counts as inside, while x = -6 or x = width
      // + 6 counts as outside.
      if (i < -5 || j < -5 || i > getWidth() + 5 || j > getHeight() + 5)
        bool = true; 
      if (bool) {
        DialogHost dialogHost = this.owner;
        // Passing true as the second argument closes the panel for the outside touch. The event is
        // then consumed and is not passed on to any child.
        dialogHost.closePanel(dialogHost.getPanelState(0), true);
        return true;
      } 
    } 
    return super.onInterceptTouchEvent(paramMotionEvent);
  }
  
  @Override
  public final void setBackgroundResource(int paramInt) {
    setBackgroundDrawable(Flows.getDrawable(getContext(), paramInt));
  }
}
