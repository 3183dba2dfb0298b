/*
 * An item-click listener whose behavior depends on kind. With kind 0, owner holds AlertParams and
 * host holds the AlertController: the params' click listener gets the controller's dialog and the
 * clicked position, and the dialog is then dismissed unless keepOpenOnClick is set. With any other
 * kind, owner is treated as a popup: it selects the position in e0, runs e0's own item-click
 * handling if e0 has a listener, and then dismisses itself.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
  public final int kind;
  
  public final Object owner;
  
  public final Object host;
  
  public DialogItemClickListener(Object paramObject1, int paramInt, Object paramObject2) {
    this.kind = paramInt;
    this.owner = paramObject1;
    this.host = paramObject2;
  }
  
  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    switch (this.kind) {
      default:
        androidx.appcompat.widget.r0_2 popup = (androidx.appcompat.widget.r0_2)this.owner;
        popup.e0.setSelection(paramInt);
        AdapterView adapterView = popup.e0;
        if (adapterView.getOnItemClickListener() != null)
          adapterView.performItemClick(paramView, paramInt, popup.b0.getItemId(paramInt)); 
        popup.dismiss();
        return;
      case 0:
        break;
    } 
    AlertParams params = (AlertParams)this.owner;
    // With kind 0, onClickListener must be set, because it is called without a null check.
    DialogInterface.OnClickListener listener = params.onClickListener;
    AlertController controller = (AlertController)this.host;
    listener.onClick(controller.dialog, paramInt);
    if (!params.keepOpenOnClick)
      controller.dialog.dismiss(); 
  }
}
