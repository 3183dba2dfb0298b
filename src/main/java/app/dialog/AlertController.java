/*
 * Holds everything needed to build an alert dialog: its title, message, icon, list adapter and
 * custom view, and for each of the three buttons its text, icon and click Message. The constructor
 * reads layout resource ids, a title flag and a padding size from the alertDialog styled
 * attributes, then asks the dialog's delegate to drop the window title. setButton turns a click
 * listener into a Message from eventHandler, so a later press can be sent through that handler.
 * The static helpers choose or inflate a container view, center a button, and show or hide the top
 * and bottom scroll indicators.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.google.firebase.perf.R;

import res.Styleables;

public final class AlertController {
  public ListAdapter adapter;
  
  public CharSequence title;
  
  public CharSequence message;
  
  public AlertController$RecycleListView listView;
  
  public Button buttonPositive;
  
  public CharSequence buttonPositiveText;
  
  public Message buttonPositiveMessage;
  
  public Drawable buttonPositiveIcon;
  
  public Button buttonNegative;
  
  public CharSequence buttonNegativeText;
  
  public Message buttonNegativeMessage;
  
  public Drawable buttonNegativeIcon;
  
  public Button buttonNeutral;
  
  public CharSequence buttonNeutralText;
  
  public Message buttonNeutralMessage;
  
  public Drawable buttonNeutralIcon;
  
  public NestedScrollView scrollView;
  
  public Drawable icon;
  
  public ImageView iconView;
  
  public TextView titleView;
  
  public TextView messageView;
  
  public View customView;
  
  public int selectedItem = 0;
  
  /**
   * Starts at -1, which is outside every valid list position.
   */
  public int checkedItem = -1;
  
  /**
   * The second argument 0 is passed straight to ButtonClickListener.
   */
  public final ButtonClickListener buttonClickListener = new ButtonClickListener(this, 0);
  
  public final Context context;
  
  public final DialogWindowCallback dialog;
  
  public final Window window;
  
  public final ButtonHandler eventHandler;
  
  public final int layout;
  
  public final int listLayout;
  
  public final int listItemLayout;
  
  public final int multiChoiceItemLayout;
  
  public final boolean showTitle;
  
  public final int dialogPadding;
  
  public AlertController(Context paramContext, DialogWindowCallback paramDialogWindowCallback, Window paramWindow) {
    this.context = paramContext;
    this.dialog = paramDialogWindowCallback;
    this.window = paramWindow;
    this.eventHandler = new ButtonHandler(paramDialogWindowCallback);
    // Passing null for the attribute set means only the theme's alertDialogStyle supplies values.
    // Each index below is a position in Styleables.alertDialog, not an attribute id.
    TypedArray typedArray = paramContext.obtainStyledAttributes(null, Styleables.alertDialog, R.attr.alertDialogStyle, 0);
    this.layout = typedArray.getResourceId(0, 0);
    typedArray.getResourceId(2, 0);
    this.listLayout = typedArray.getResourceId(4, 0);
    typedArray.getResourceId(5, 0);
    this.listItemLayout = typedArray.getResourceId(7, 0);
    this.multiChoiceItemLayout = typedArray.getResourceId(3, 0);
    this.showTitle = typedArray.getBoolean(6, true);
    this.dialogPadding = typedArray.getDimensionPixelSize(1, 0);
    // Recycle only after the last read, because a recycled TypedArray must not be used again.
    typedArray.recycle();
    // Feature 1 is Window.FEATURE_NO_TITLE, and a window feature must be requested before any
    // content is added to the window.
    paramDialogWindowCallback.getDelegate().requestWindowFeature(1);
  }
  
  /**
   * The button's layout params must be LinearLayout.LayoutParams, or the cast throws
   * ClassCastException. Gravity 1 is Gravity.CENTER_HORIZONTAL.
   */
  public static void centerButton(Button paramButton) {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)paramButton.getLayoutParams();
    layoutParams.gravity = 1;
    layoutParams.weight = 0.5F;
    paramButton.setLayoutParams(layoutParams);
  }
  
  /**
   * Prefers the first view and falls back to the second. When both are given, the second is
   * removed from its parent so only one container stays on screen. A ViewStub is inflated and the
   * inflated view is returned in its place. If both views are null, the method returns null.
   */
  public static ViewGroup resolveContainer(View paramView1, View paramView2) {
    if (paramView1 == null) {
      if (paramView2 instanceof ViewStub)
        return (ViewGroup)((ViewStub)paramView2).inflate(); 
      return (ViewGroup)paramView2;
    } 
    if (paramView2 != null) {
      ViewParent viewParent = paramView2.getParent();
      if (viewParent instanceof ViewGroup)
        ((ViewGroup)viewParent).removeView(paramView2); 
    } 
    if (paramView1 instanceof ViewStub)
      return (ViewGroup)((ViewStub)paramView1).inflate(); 
    return (ViewGroup)paramView1;
  }
  
  public static void updateScrollIndicators(View paramView1, View paramView2, View paramView3) {
    if (paramView2 != null)
      paramView2.setVisibility(paramView1.canScrollVertically(-1) ? 0 : 4); 
    if (paramView3 != null)
      paramView3.setVisibility(paramView1.canScrollVertically(1) ? 0 : 4); 
  }
  
  /**
   * The which values follow DialogInterface: -1 is positive, -2 is negative and -3 is neutral, and
   * any other value throws. A null listener stores a null Message, so the button sends nothing on
   * click. Setting a button this way always clears its icon.
   */
  public final void setButton(int paramInt, CharSequence paramCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
    Message message;
    if (paramOnClickListener != null) {
      message = this.eventHandler.obtainMessage(paramInt, paramOnClickListener);
    } else {
      message = null;
    } 
    if (paramInt != -3) {
      if (paramInt != -2) {
        if (paramInt == -1) {
          this.buttonPositiveText = paramCharSequence;
          this.buttonPositiveMessage = message;
          this.buttonPositiveIcon = null;
          return;
        } 
        throw new IllegalArgumentException("Button does not exist");
      } 
      this.buttonNegativeText = paramCharSequence;
      this.buttonNegativeMessage = message;
      this.buttonNegativeIcon = null;
      return;
    } 
    this.buttonNeutralText = paramCharSequence;
    this.buttonNeutralMessage = message;
    this.buttonNeutralIcon = null;
  }
}
