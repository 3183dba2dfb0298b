/*
 * Holds the state of one panel, keyed by featureId: its decor and content views, its menu and
 * presenter, an action mode, saved state, and flags for prepared, expanded, open and menu refresh.
 * DialogDecorLayout closes the panel for feature 0 on an outside touch.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import menu.PanelMenu;
import menu.PanelMenuPresenter;

import mode.ActionModeContext;

public final class PanelState {
  public int background;
  
  public int gravity;
  
  public int animations;
  
  public DialogDecorLayout decorView;
  
  public View panelView;
  
  public View createdPanelView;
  
  public PanelMenuPresenter menuPresenter;
  
  public PanelMenu menu;
  
  public ActionModeContext actionMode;
  
  public boolean isPrepared;
  
  public boolean isExpanded;
  
  public boolean isOpen;
  
  public boolean refreshMenu;
  
  public Bundle savedState;
  
  public final int featureId;
  
  public boolean refreshDecorView;
  
  public PanelState(int paramInt) {
    this.featureId = paramInt;
    // A decor view refresh is not requested at construction.
    this.refreshDecorView = false;
  }
}
